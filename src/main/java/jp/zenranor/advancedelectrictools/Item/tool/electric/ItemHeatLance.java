/*
 * Implements an IC2-powered melee weapon that can also be charged like a bow and released to
 * launch a spear entity. Two boolean NBT flags on the stack, "Mode" (heating) and "Charge", drive
 * most behaviour. Heating raises melee damage, sets struck targets and thrown spears on fire, lets
 * the item melt or convert blocks on right-click, and draws energy per use. The per-tick update
 * turns heating off once the stored charge can no longer pay ENERGY_USE. "Charge" is set when a
 * draw starts and cleared on every release path, and the model property reads both flags to pick
 * one of four textures.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import com.google.common.collect.Multimap;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;
import jp.zenranor.advancedelectrictools.Sounds;
import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;
import jp.zenranor.advancedelectrictools.api.ItemStackHelper;
import jp.zenranor.advancedelectrictools.entities.EntityIYExtendedReach;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemHeatLance extends ItemSword implements IElectricItem{
	
	public static final String UNLOCALIZED_NAME = "itemHeatLance";
	public static final String NAME = "Heat Lance";
	public static final int TIER = 2;
    /**
     * Index 0 is the normal damage and index 1 the heating damage; the melee modifier, the sweep
     * hit and nothing else index it by the Mode flag.
     */
    public static final float[] DAMAGE = new float[] {12.0F, 24.0F};
    public static final int STORAGE = 40000;
    /**
     * Energy drawn per heated hit or per heated spear throw, and also the threshold below which
     * the update tick switches heating off.
     */
    public static final float ENERGY_USE = 50;
    public static final int ENERGY_TRFR_Lim = 128;
	
	private double posZ;
	private EntityPlayer player;
    private double attackSpeed;
    
    public ItemHeatLance(){
    	super(Item.ToolMaterial.DIAMOND);
    	this.func_77637_a(AdvancedElectricTools.creativeTab);
    	this.func_77656_e(100);
    	this.setNoRepair();
    	// Registers a client-side model property whose value, from 0 to 3, comes from
    	// getModelIndex, so the item's model can follow the Mode and Charge flags.
    	this.func_185043_a(new ResourceLocation("advancedelectrictools", "heatlance_active"), new IItemPropertyGetter()
        {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
            {
                return getModelIndex(stack);
            }
        });
    }

    /**
     * Maps the two flags to a model index from 0 to 3: Charge adds 2 and heating adds 1. For example,
     * charging with heating on gives 3.
     */
    public static int getModelIndex(ItemStack stack)
    {
        boolean heating = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode");
        boolean charging = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Charge");

        int texture = 0;

        if (charging)
        {
        	if (heating){
        		
        		texture = 3;
        		
        	} else {
        		
        		texture = 2;
        		
        	}
        	
        } else {
        	
        	if (heating){
        		
        		texture = 1;
        		
        	} else {
        		
        		texture = 0;
        		
        	}
        	
        } return texture;
    }
    
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced)
    {
        // Reads only the Mode flag; the blank line added after it separates this entry from any
        // lines added later.
        boolean heating = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode");
    	
        tooltip.add("Heating : " + (heating ? "Enabled" : "Disabled"));
        tooltip.add("");
    }
    
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase player)
    {
    	// Runs with the stack, the struck target and the attacker; the attacker is later cast to
    	// EntityPlayer without a check.
    	boolean heating = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode");
        
        double attackDamage;
        // A quarter of the base damage becomes the splash damage: 12/4 = 3 normally, 24/4 = 6 with
        // heating.
        attackDamage = DAMAGE[heating ? 1 : 0] / 4;
        
        // Sweeping level 1 multiplies by 1.5 and higher levels multiply by the level itself, so
        // heating with level 3 gives 6 * 3 = 18, while level 1 gives 6 * 1.5 = 9.
        int sweepingLevel = EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack);
        
        if (sweepingLevel == 1){
        	
        	attackDamage *= 1.5;
        	
        } else if (sweepingLevel > 1){
        	
        	attackDamage *= sweepingLevel;
        	
        }
        
        // Searches the target's bounding box grown by 1 block sideways and 0.25 vertically,
        // skipping the attacker and the main target, which already took the normal hit.
        for (EntityLivingBase nearby : player.field_70170_p.func_72872_a(EntityLivingBase.class, target.func_174813_aQ().func_72314_b(1.0D, 0.25D, 1.0D)))
        {
            if (nearby != player && nearby != target)
            {
            
            	// Knocks each bystander back with strength 0.4 along the attacker's yaw, converted
            	// from degrees to radians by the 0.017453292 factor.
            	nearby.func_70653_a(player, 0.4F, MathHelper.func_76126_a(player.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(player.field_70177_z * 0.017453292F));
                nearby.func_70097_a(DamageSource.func_76365_a((EntityPlayer)player), (float)attackDamage);
            
            }
        } stack.func_77972_a(1, player);
        ((EntityPlayer)player).func_184810_cG();
        
        // Ignition does not depend on the energy check that follows, so a heated hit sets the
        // target alight even when the 50 units cannot be drawn.
        if (heating){
        	
        	target.func_70015_d(100);
        	
        } if (heating && ElectricItem.manager.canUse(stack, ENERGY_USE))
        {
        	
            ElectricItem.manager.use(stack, ENERGY_USE, player);
            
        } return false;
    }

	/**
	 * Spawns one sweep particle at half the player's height, offset one block ahead along the
	 * player's yaw, and only when the world is a WorldServer.
	 */
	public void spawnSweepParticles()
	{
		double offsetX = -MathHelper.func_76126_a(this.player.field_70177_z * 0.017453292F);
	    double offsetZ = MathHelper.func_76134_b(this.player.field_70177_z * 0.017453292F);

	    if (this.player.field_70170_p instanceof WorldServer)
	    {
	    	((WorldServer)this.player.field_70170_p).func_175739_a(EnumParticleTypes.SWEEP_ATTACK, this.player.field_70165_t + offsetX, this.player.field_70163_u + this.player.field_70131_O * 0.5D, this.player.field_70161_v + offsetZ, 0, offsetX, 0.0D, offsetZ, 0.0D, new int[0]);
	    }
	}
	
    public EnumAction func_77661_b(ItemStack stack) {
        // The bow action gives the draw animation while the lance is held charging.
        return EnumAction.BOW;
    }
    
    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) {
    	boolean heating = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode");
    	// Non-player users only clear the Charge flag; every exit of this method clears it so the
    	// model leaves the charging textures.
    	if (!(entityLiving instanceof EntityPlayer)) {stack.func_77978_p().func_74757_a("Charge", false); return;}
        EntityPlayer entityPlayer = (EntityPlayer)entityLiving;
        EntityIYExtendedReach spear = new EntityIYExtendedReach(worldIn, entityLiving);
        // Launches the spear along the player's pitch and yaw with speed 3.0 and spread 1.
        spear.func_184547_a(entityPlayer, entityPlayer.field_70125_A, entityPlayer.field_70177_z, 0.0F, 3.0F, 1F);
        // The use duration is 36000 ticks, so subtracting the ticks left gives the ticks held.
        int charge = this.func_77626_a(stack) - timeLeft;
        // The Forge loose event may change the charge or cancel with a negative value, which stops
        // the throw here.
        charge = ForgeEventFactory.onArrowLoose(stack, worldIn, entityPlayer, charge, true);
        if (charge < 0) {stack.func_77978_p().func_74757_a("Charge", false); return;}
        // A velocity below 1.0 means fewer than 20 ticks held (20 ticks gives f = 1 and (1 + 2) /
        // 3 = 1.0), and such short draws throw nothing.
        float velocity = getArrowVelocity(charge);
        if (velocity < 1.0D) {stack.func_77978_p().func_74757_a("Charge", false); return;}
        // The spear, its bonuses, the sound and the energy draw happen only when the world is not
        // remote.
        if (!worldIn.field_72995_K) {
        	if (velocity < 1.0D) {
        	} else {
            // Exactly 1.5 is the clamped maximum, reached from 27 ticks held (f = 1.35 gives
            // 1.5075, clamped), and earns 2 extra damage.
            if (velocity == 1.5F) {
            	spear.func_70239_b(spear.func_70242_d() + 2.0D);   
            }
            int sharpnessLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack);
            if (sharpnessLevel > 0) {
            	// Sharpness adds half a point per level plus 0.5, so level 3 adds 2.0.
            	spear.func_70239_b(spear.func_70242_d() + sharpnessLevel * 0.5D + 0.5D);
            }
            int knockbackLevel = EnchantmentHelper.func_77506_a(Enchantments.field_180313_o, stack);
            if (knockbackLevel > 0) {
            	spear.func_70240_a(knockbackLevel);
            }
            if (heating) {
            	// A heated lance throws a burning spear.
            	spear.func_70015_d(100);
            }
            stack.func_77972_a(10, entityLiving);
            // Pitch rises with velocity; at 1.5 it falls between 1/1.6 + 0.75 = 1.375 and 1/1.2 +
            // 0.75 ≈ 1.58.
            worldIn.func_184148_a(null, entityPlayer.field_70165_t, entityPlayer.field_70163_u, entityPlayer.field_70161_v, Sounds.extendReachSpear, SoundCategory.NEUTRAL, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + velocity * 0.5F);
            worldIn.func_72838_d(spear);
            // Like the melee hit, the fire is applied before the energy check, and the 50 units
            // are drawn only if available.
            if (heating && ElectricItem.manager.canUse(stack, ENERGY_USE))
            {
                ElectricItem.manager.use(stack, ENERGY_USE, entityPlayer);
            }
        } stack.func_77978_p().func_74757_a("Charge", false); return;}
    }
    
    /**
     * Eases the draw: f = t/20 seconds, then (f² + 2f) / 3, clamped at 1.5; 10 ticks gives 0.5 →
     * 0.4167 and 20 ticks gives 1.0.
     */
    public static float getArrowVelocity(int charge){
    	
        float f = (float)charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;

        if (f > 1.5F)
        {
        	
            f = 1.5F;
            
        } return f;
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        ItemStack stack = playerIn.func_184586_b(handIn);
        boolean heating = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode");

        // A right-click with the ModeSwitch key held while isSimulating holds toggles heating and
        // reports the new state to the player.
        if (IC2Access.isSimulating() && IC2Access.instance.isKeyDown("ModeSwitch", playerIn)) {
        	if (heating) {
        		stack.func_77978_p().func_74757_a("Mode", false);
        		IC2Access.messagePlayer(playerIn, TextFormatting.AQUA, "HeatLance : Heating Disable");
        	} else {
        		stack.func_77978_p().func_74757_a("Mode", true);
        		IC2Access.messagePlayer(playerIn, TextFormatting.AQUA, "HeatLance : Heating Enable");
        	}
                    return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
        }
        // Only a plain right-click with neither ModeSwitch nor Alt held starts a draw; the Charge
        // flag set here lets the model show charging until release clears it.
        if (!IC2Access.instance.isKeyDown("ModeSwitch", playerIn) && !IC2Access.instance.isKeyDown("Alt", playerIn)) {
        ForgeEventFactory.onArrowNock(stack, worldIn, playerIn, handIn, true);
            playerIn.func_184598_c(handIn);
            stack.func_77978_p().func_74757_a("Charge", true);
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
        } return ActionResult.newResult(EnumActionResult.PASS, stack);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected){

    	// Runs every tick for the stack in any inventory slot.
    	Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
    	boolean heating = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode");
    	int fireAspectLevel = EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, stack);
    	// Fire Aspect is removed from the enchantment map and written back, so the lance never
    	// keeps it; the remove succeeds because the level was read from the same stack.
    	if (fireAspectLevel > 0) {
            enchantments.remove(Enchantments.field_77334_n, fireAspectLevel);
            EnchantmentHelper.func_82782_a(enchantments, stack);
        }
    	// Only a player holding heating on is checked: if the charge can still pay ENERGY_USE
    	// nothing changes, otherwise heating is turned off.
    	if (entityIn instanceof EntityPlayer && heating){
    		if (ElectricItem.manager.canUse(stack, ENERGY_USE)) {
    			return;
    		}
    		stack.func_77978_p().func_74757_a("Mode", false);
    		return;
    	}
    	return;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
    	ItemStack stack = player.func_184586_b(hand);
    	boolean heating = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode");
    	// Fails without effect when the player may not edit the clicked face's neighbour, when
    	// heating is off, or when ModeSwitch is held.
    	if(!player.func_175151_a(pos.func_177972_a(facing), facing, stack) || !heating || IC2Access.instance.isKeyDown("ModeSwitch", player)) {
			return EnumActionResult.FAIL;
		}
    	// The state is read once, so each later group test checks the original block, not one just
    	// placed by an earlier branch.
    	IBlockState iblockstate = world.func_180495_p(pos);
    	// Each conversion draws 100.
    	if(ElectricItem.manager.canUse(stack, 100D)) {
    		// Each group of matching blocks is replaced by one result block with its own sound,
    		// and 100 units are then drawn.
    		if(iblockstate.func_177230_c() == Blocks.field_150392_bi) {
                world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
                world.func_184133_a(player, pos, SoundEvents.field_187658_bx, SoundCategory.BLOCKS, 1.0F, 1.0F);
                ElectricItem.manager.use(stack, 100D, player);
            }
    		if(iblockstate.func_177230_c() == Blocks.field_150432_aD || iblockstate.func_177230_c() == Blocks.field_185778_de || iblockstate.func_177230_c() == Blocks.field_150403_cj) {
                world.func_175656_a(pos, Blocks.field_150355_j.func_176223_P());
                world.func_184133_a(player, pos, SoundEvents.field_187630_M, SoundCategory.BLOCKS, 1.0F, 1.0F);
                ElectricItem.manager.use(stack, 100D, player);
            }
    		if(iblockstate.func_177230_c() == Blocks.field_150348_b || iblockstate.func_177230_c() == Blocks.field_150346_d || iblockstate.func_177230_c() == Blocks.field_150349_c ||
            		iblockstate.func_177230_c() == Blocks.field_150458_ak || iblockstate.func_177230_c() == Blocks.field_185774_da|| iblockstate.func_177230_c() == Blocks.field_150343_Z ||
            		iblockstate.func_177230_c() == Blocks.field_150336_V || iblockstate.func_177230_c() == Blocks.field_150389_bf || iblockstate.func_177230_c() == Blocks.field_150390_bg || 
            		iblockstate.func_177230_c() == Blocks.field_150347_e || iblockstate.func_177230_c() == Blocks.field_150351_n || iblockstate.func_177230_c() == Blocks.field_150446_ar || 
            		iblockstate.func_177230_c() == Blocks.field_150417_aV || iblockstate.func_177230_c() == Blocks.field_150424_aL || iblockstate.func_177230_c() == Blocks.field_150385_bj || 
            		iblockstate.func_177230_c() == Blocks.field_150387_bl || iblockstate.func_177230_c() == Blocks.field_150425_aM) {
                world.func_175656_a(pos, Blocks.field_150353_l.func_176223_P());
                world.func_184133_a(player, pos, SoundEvents.field_187633_N, SoundCategory.BLOCKS, 1.0F, 1.0F);
                ElectricItem.manager.use(stack, 100D, player);
            }
    		if(iblockstate.func_177230_c() == Blocks.field_150354_m || iblockstate.func_177230_c() == Blocks.field_150322_A || iblockstate.func_177230_c() == Blocks.field_150372_bz) {
                world.func_175656_a(pos, Blocks.field_150359_w.func_176223_P());
                world.func_184133_a(player, pos, SoundEvents.field_187616_bj, SoundCategory.BLOCKS, 1.0F, 1.0F);
                ElectricItem.manager.use(stack, 100D, player);
            }
    	} return EnumActionResult.SUCCESS;
    }
    
    public int func_77626_a(ItemStack stack)
    {
        // The long duration means a draw does not end by itself; the charge is measured against it
        // on release.
        return 36000;
    }

    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
    {
        Multimap<String, AttributeModifier> multimap = super.func_111205_h(slot);
        boolean heating = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode");
        
        if (slot == EntityEquipmentSlot.MAINHAND)
        {
        	
        	// The inherited damage and speed modifiers are removed so that only the values below
        	// apply to the main hand.
        	multimap.removeAll(SharedMonsterAttributes.field_111264_e.func_111108_a());
        	multimap.removeAll(SharedMonsterAttributes.field_188790_f.func_111108_a());
        	
            // Damage follows the Mode flag: 12 normally and 24 while heating.
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", DAMAGE[heating ? 1 : 0], 0));
            // Speed is the base offset -2.4 plus the attackSpeed field.
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", (double)-2.4000000953674316F + attackSpeed, 0));
            
        }
        return multimap;
    }
    
    public EnumEnchantmentType getType(ItemStack item)
    {
        	return EnumEnchantmentType.WEAPON;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public EnumRarity func_77613_e(ItemStack itemstack) {
        return EnumRarity.RARE;
    }
    
    @Override
    public boolean canProvideEnergy(ItemStack itemStack) {
        return true;
    }

    @Override
    public double getMaxCharge(ItemStack itemStack) {
        return STORAGE;
    }

    @Override
    public int getTier(ItemStack itemStack) {
        return TIER;
    }

    @Override
    public double getTransferLimit(ItemStack itemStack) {
        return ENERGY_TRFR_Lim;
    }
    
    /**
     * Empty, so any damage value passed in is dropped; the bar instead shows energy through
     * getDurabilityForDisplay.
     */
    public void setDamage(ItemStack stack, int damage) {
        
    }
    
    public double getDurabilityForDisplay(ItemStack stack) {
        // Shows the missing fraction of charge: 30000 of 40000 stored gives 0.25, and an empty
        // lance gives 1.0.
        return 1.0 - ElectricItem.manager.getCharge(stack) / this.getMaxCharge(stack);
    }
    
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) return;
        // The creative tab gets both an empty lance and one filled through
        // IC2Access.getChargedStack.
        items.add(new ItemStack(this, 1, 0));
        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        	items.add(charged);
    }
    
}
