/*
 * An IC2-powered sword with three modes, stored as an int "Mode" in the stack's compound tag: 0 is
 * a melee blade, 1 is a ray-traced railgun and 2 is a mining mode. Right-click handling switches
 * modes, toggles silk touch for mode 2, prints status or fires the railgun, which passes through
 * getValidTarget and then shootEntity. The silk-touch setting is a "SilkTouch" flag mirrored by
 * the Silk Touch enchantment. Attack attributes, mining speed, harvesting and block use all read
 * the mode and the stored charge on each call, so changing "Mode" changes every behaviour at once.
 * Hits, shots and broken blocks drain energy, vanilla damage is ignored, and the bar shows missing
 * charge.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Multimap;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;
import jp.zenranor.advancedelectrictools.Sounds;
import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;
import jp.zenranor.advancedelectrictools.api.ItemStackHelper;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MultiPartEntityPart;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityEnderCrystal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SuppressWarnings("deprecation")
public class ItemAgito_Mk2 extends ItemSword implements IElectricItem {
	
	public static final String UNLOCALIZED_NAME = "itemAgitoMk2";
	public static final String NAME = "AgitoMk2";
	
	public static final int TIER = 3;
	/**
	 * Indexed by mode (0 blade, 1 railgun, 2 mining mode), the same order as ENERGY_USE and
	 * ModeName.
	 */
	public static final float[] DAMAGE = {69F, 250F, 39F};//Quantum Blade,Rail Gun,Vajra
	public static final int STORAGE = 5000000;
	/**
	 * EU cost per action, indexed by mode in the order noted on DAMAGE.
	 */
	public static final int[] ENERGY_USE = {250, 2000, 500};//Quantum Blade,Rail Gun,Vajra
	public static final int ENERGY_TRFR_Lim = 512;
	
	/**
	 * Maximum ray-trace distance in blocks, used for both entity and block targeting of the
	 * railgun.
	 */
	private static int RANGE = 10000;
	/**
	 * While true, getValidTarget skips its line-of-sight check, so the railgun hits entities
	 * behind blocks.
	 */
	private static boolean TARGET_IGNORE_WALLS = true;
	
	/**
	 * Display names indexed by the stored "Mode", so the tooltip and chat lookups expect a mode of
	 * 0..2.
	 */
	static final String ModeName[] = new String[]{"Quantum Blade","RailGun","Vajra"};
	
	public ItemAgito_Mk2() {
		
		super(ToolMaterial.DIAMOND);
				
		this.func_77637_a(AdvancedElectricTools.creativeTab);
		
		// The stack never wears down, because setDamage ignores every change; the bar shows charge
		// instead.
		this.func_77656_e(100);
		
		this.setNoRepair();
		
		// Gives models a numeric "agito_mode" property: 3 for mode 1 and 4 for mode 2. Mode 0
		// gives 2 while at least 250 EU remain and 1 when drained.
		this.func_185043_a(new ResourceLocation("advancedelectrictools", "agito_mode"), new IItemPropertyGetter() {
            @SideOnly(Side.CLIENT)
			public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn) {
            	if(ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode") == 1) 
            		return 3;
            	else if(ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode") == 2) 
            		return 4;
            	else if(ElectricItem.manager.canUse(stack, ENERGY_USE[0])) 
            		return 2;
            	else 
            		return 1;
            }
        });
		
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		
		// A missing "Mode" reads as 0, so a fresh stack starts as the blade.
		int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
		boolean silktouch = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("SilkTouch");
		
		tooltip.add("Check the mode with 'Atl' + 'Right Click'");
		tooltip.add("Mode : "+ModeName[mode]);
		
		// The silk-touch state only matters in mode 2, so it is only shown then.
		if(mode == 2) 
			tooltip.add("SilkTouch : "+((silktouch)?"Enabled":"Disabled"));
		
		tooltip.add("");
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		
		// Key checks run in a fixed order and each branch returns, so mode-switch wins over boost,
		// which wins over Alt; the fire branch runs only when none of them acted.
		ItemStack stack = playerIn.func_184586_b(handIn);
		int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
		boolean silktouch = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("SilkTouch");
		float explosion_pow = 0.0F;
		Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
		
		if(IC2Access.isSimulating() && IC2Access.instance.isKeyDown("ModeSwitch", playerIn)) {
			mode++;
			// Cycles 0 → 1 → 2 → 0; from mode 2, 3 % 3 gives 0.
			mode = mode % 3;
			stack.func_77978_p().func_74768_a("Mode", mode);
			// Keeps the Silk Touch enchantment present only while mode 2 is active with the flag
			// on, so the flag survives leaving and re-entering mode 2.
			if(silktouch) {
				if(mode == 2) {
					enchantments.put(Enchantments.field_185306_r, 1);
					EnchantmentHelper.func_82782_a(enchantments, stack);
				}else {
					// Map.remove(key, value) drops the entry only when its level is exactly 1,
					// which is the level this class puts.
					enchantments.remove(Enchantments.field_185306_r,1);
					EnchantmentHelper.func_82782_a(enchantments, stack);
				}
			}else {
				// With the flag off, entering mode 2 adds nothing, and leaving for modes 0 or 1
				// still clears any level-1 Silk Touch.
				if(mode<2) {
					enchantments.remove(Enchantments.field_185306_r,1);
					EnchantmentHelper.func_82782_a(enchantments, stack);
				}
			}
			IC2Access.messagePlayer(playerIn, TextFormatting.AQUA, "AGITO Mk.2 : "+ModeName[mode]+" Enabled");
			// Pitch is 1 / (0.4r + 1.2) for a random r in [0,1), so it falls between about 0.63
			// and 0.83.
			worldIn.func_184148_a(null,playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, 
					Sounds.agitoModeChange, SoundCategory.NEUTRAL, 0.5F,1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F));
			return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
		}
		
		// Toggles the flag and the enchantment together so that the tooltip, chat and block drops
		// agree.
		if(mode == 2 && IC2Access.isSimulating() && IC2Access.instance.isKeyDown("Boost", playerIn)) {
			if(silktouch) {
				enchantments.remove(Enchantments.field_185306_r,1);
				EnchantmentHelper.func_82782_a(enchantments, stack);
				stack.func_77978_p().func_74757_a("SilkTouch",false);
				IC2Access.messagePlayer(playerIn, TextFormatting.AQUA, "AGITO Mk.2 : SilkTouch Disabled");
			}else {
				enchantments.put(Enchantments.field_185306_r, 1);
				EnchantmentHelper.func_82782_a(enchantments, stack);
				stack.func_77978_p().func_74757_a("SilkTouch",true);
				IC2Access.messagePlayer(playerIn, TextFormatting.AQUA, "AGITO Mk.2 : SilkTouch Enabled");
			}
			return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
		}
				
		// Alt only reports the current state and never changes the stack.
		if(IC2Access.isSimulating() && IC2Access.instance.isKeyDown("Alt", playerIn)) {
			if (mode==2) {
				IC2Access.messagePlayer(playerIn, TextFormatting.GOLD, "AGITO Mk.2 Mode : "+ModeName[mode]+" Enabled");
				IC2Access.messagePlayer(playerIn, TextFormatting.GOLD, "SilkTouch: "+((silktouch)?"Enabled":"Disabled"));				
			}else {
				IC2Access.messagePlayer(playerIn, TextFormatting.GOLD, "AGITO Mk.2 Mode : "+ModeName[mode]+" Enabled");
			}
			return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
		}
		
		// When simulating, Alt and mode-switch were already handled above, so this branch mainly
		// separates the simulating side, which returns SUCCESS, from the other side, which gets
		// FAIL. In modes 0 and 2 a plain right-click does nothing but still succeeds.
		if((IC2Access.isSimulating() && !IC2Access.instance.isKeyDown("Alt", playerIn) && !IC2Access.instance.isKeyDown("ModeSwitch", playerIn))) {	
			
			if(mode == 1) {
				// The 2000 EU is taken before targeting, so a shot that finds nothing still costs
				// the full amount. With less stored, only the low-energy sound plays.
				if(ElectricItem.manager.use(stack, ENERGY_USE[1], playerIn)) {
					worldIn.func_184148_a(null,playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, 
							Sounds.railgunFire, SoundCategory.NEUTRAL, 1.0F,1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F));
					worldIn.func_184148_a(null,playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, 
							Sounds.railgunReload, SoundCategory.NEUTRAL, 0.8F,1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F));
					Entity currTarget = getValidTarget(worldIn, playerIn);
					if(currTarget != null) 
						shootEntity(worldIn, currTarget, playerIn, stack);
					else {
						// With no entity hit, the shot explodes at the block the ray hits, one
						// block above it, and nowhere when no block is in range. Power is 6 plus
						// the enchantment level; level 2 gives 8.
						int sweepingLevel = EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack);
						if(sweepingLevel > 0) explosion_pow = sweepingLevel;
						RayTraceResult resultBlock = IC2Access.rayTrace(worldIn, playerIn, false, RANGE);
						BlockPos pos = resultBlock.func_178782_a();
						if(resultBlock.field_72313_a == RayTraceResult.Type.BLOCK)
							worldIn.func_72885_a(null, pos.func_177958_n(), pos.func_177956_o()+1, pos.func_177952_p(), 6.0F+explosion_pow, false, false);
					}
				}else {
					worldIn.func_184148_a(null,playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, 
							Sounds.agitoRailgunLow, SoundCategory.NEUTRAL, 0.8F,1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F));
				}		
			}
			return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
		}else {
			return new ActionResult<ItemStack>(EnumActionResult.FAIL, stack);
		}
		
    }
	
    /**
     * Always reports the hit as handled. Mode 0 costs 250 EU only when that much is stored. Mode 2
     * always asks for 1000 EU (500 × 2) with no prior check. A mode 1 melee hit costs nothing.
     */
    @Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase mob, EntityLivingBase player)
    {
    	Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
    	
    	int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
    	
    	if (mode == 0 && ElectricItem.manager.canUse(stack, ENERGY_USE[0])) {
    		ElectricItem.manager.use(stack, ENERGY_USE[0], player);
    	}else if (mode == 2) {
    		ElectricItem.manager.use(stack, ENERGY_USE[2]*2, player);
    	}
    	
		return true;	
    }
    
    /**
     * Runs only when simulating. Base damage is 250, and a Sharpness level L adds 250 × 0.25 × (L
     * + 1), so level 3 adds 250 for 500 in total and level 1 adds 125 for 375. An explosion of
     * power 4 plus the sweeping level then goes off at the target's position.
     */
    private void shootEntity(World world, Entity target, EntityLivingBase shooter, ItemStack stack) 
    {
        if (IC2Access.isSimulating())
        {
	    	float damage = 0.0F;
	    	float explosion_pow = 0.0F;
	    	
	    	int sharpnessLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack);
	    	if(sharpnessLevel > 0) damage = (DAMAGE[1]*0.25F*(sharpnessLevel+1));
	    	
	    	int sweepingLevel = EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack);
	    	if(sweepingLevel > 0) explosion_pow = sweepingLevel;
	    	
	    	int fireAspectLevel = EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, stack);
	    	// Any fire level passes the same fixed 100 to the target; the level does not scale it.
	    	if(fireAspectLevel > 0) target.func_70015_d(100);
	    	
	        // The shooter is cast to a player, which holds because the only caller passes the
	        // right-clicking player.
	        target.func_70097_a(DamageSource.func_76365_a(((EntityPlayer) shooter)), (DAMAGE[1]+damage));
	        world.func_72885_a(null, target.field_70165_t, target.field_70163_u, target.field_70161_v, 4.0F+explosion_pow, false, false);

        }
    }
    
    
    /**
     * Accepts only living entities, multipart pieces and end crystals hit by the entity ray. A
     * miss, any other entity type or the non-simulating side yields null, which sends the caller
     * to the block-explosion path.
     */
    private Entity getValidTarget(World world, EntityLivingBase source) 
    {
        if (IC2Access.isSimulating())
        {
            RayTraceResult result = IC2Access.rayTraceEntities(world, source, RANGE);
                        
            if ((result != null) && (result.field_72313_a==RayTraceResult.Type.ENTITY) 
            		&& ( (result.field_72308_g instanceof EntityLivingBase) || (result.field_72308_g instanceof MultiPartEntityPart) || (result.field_72308_g instanceof EntityEnderCrystal) ))
            {
                if (TARGET_IGNORE_WALLS == false)
                {
                    // Traces blocks only up to the entity's distance, so a block behind the target
                    // does not count as a wall.
                    RayTraceResult resultBlock = IC2Access.rayTrace(world, source, false, result.field_72308_g.func_70032_d(source));
                    
                        if((resultBlock != null) && (resultBlock.field_72313_a==RayTraceResult.Type.BLOCK)){
                                return null;
                       		}
                    }
                
                return result.field_72308_g;
            }
        }
        
        return null;
    }
    
    /**
     * Rebuilt on each call from the current mode and charge. The main hand always gets a 1.2
     * attack-speed addition. Damage is 1 in railgun mode, 39 or 3 in mode 2, and 69 or 4 in mode
     * 0. The larger value applies while at least 250 EU (the blade cost) is stored, even in mode
     * 2.
     */
    @Override
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot equipmentSlot, ItemStack stack)
    { 
    	Multimap<String, AttributeModifier> hashMultimap = HashMultimap.create();
    	int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
    	boolean canUse = ElectricItem.manager.canUse(stack, ENERGY_USE[0]);

    	if (equipmentSlot == EntityEquipmentSlot.MAINHAND)
        {
            hashMultimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", 1.2, 0));
            if(mode == 1)
            	hashMultimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", 1.0, 0));
            else if(mode == 2) 
            	hashMultimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", (canUse)?DAMAGE[2]:3.0D, 0));
            else
            	hashMultimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", (canUse)?DAMAGE[0]:4D, 0));
        }
        
        return hashMultimap;
    }
    
    /**
     * Filters right-click breaking: it refuses air, liquids, unbreakable blocks (negative
     * hardness) and blocks the player can't harvest.
     */
    private boolean shouldBreak(EntityPlayer playerIn, World worldIn, BlockPos pos) {
    	IBlockState blockState = worldIn.func_180495_p(pos);
        if (blockState.func_185904_a() == Material.field_151579_a) {
            return false;
        }
        if (blockState.func_185904_a().func_76224_d()) {
        	return false;
        }
        float blockHardness = blockState.func_185887_b(worldIn, pos);
        if (blockHardness < 0) {
            return false;
        }
        if (!blockState.func_177230_c().canHarvestBlock(worldIn, pos, playerIn)) {
            return false;
        }
        return true;
    }
    
    @Override
    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) {
    	return false;
    }
    
    /**
     * In mode 2 with at least 500 EU, right-clicking a block that passes shouldBreak charges 500
     * EU and runs the block's own harvest with its tile entity and this stack, so the stack's
     * enchantments such as Silk Touch apply. It then plays the break sound and clears the
     * position. Every other case defers to the sword behaviour.
     */
    @Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
    	ItemStack stack = player.func_184586_b(hand);
    	int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
		IBlockState blockState = world.func_180495_p(pos);
		Block block = blockState.func_177230_c();
		SoundType soundType = block.getSoundType(blockState, world, pos, player);
    	
    	if (mode == 2 && !IC2Access.instance.isKeyDown("ModeSwitch", player) && ElectricItem.manager.getCharge(stack)>=ENERGY_USE[2] && shouldBreak(player, world, pos)) {
			
    		ElectricItem.manager.use(stack, ENERGY_USE[2], player);
    		
            blockState.func_177230_c().func_180657_a(world, player, pos, blockState, world.func_175625_s(pos), stack);
    		
    		// Volume is (v + 1) / 2 and pitch is p × 0.8, from the block's sound values; for
    		// example a volume of 0.6 becomes 0.8.
    		world.func_184133_a(null, pos, soundType.func_185845_c(), SoundCategory.BLOCKS, 
		    		(soundType.func_185843_a() + 1.0F) / 2.0F, soundType.func_185847_b() * 0.8F);
    		world.func_175698_g(pos);
		    world.func_175713_t(pos);
		    
		    return EnumActionResult.SUCCESS;
		}else {
			return super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
		}		
	}
    
    /**
     * The speed of 32768 in mode 2 breaks almost any block at once; the other modes mine at hand
     * speed 1.
     */
    public float getMiningSpeed(ItemStack stack) {
    	int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
    	
    	return (mode == 2)?32768.0F:1.0F;
    }
    
    @Override
	public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState blockIn, BlockPos pos, EntityLivingBase entityLiving)
    {
        // Blocks with zero hardness break for free; any other block costs 500 EU, whatever the
        // mode.
        if (blockIn.func_185887_b(worldIn, pos)!=0.0D){
        	ElectricItem.manager.use(stack, ENERGY_USE[2], entityLiving);
        }
        return true;
    }
    
    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // Below 500 EU the speed drops to 1. Otherwise blocks accepted by IC2 or canHarvestBlock
        // get getMiningSpeed, and the rest fall back to the sword's speed.
        return !ElectricItem.manager.canUse(stack, ENERGY_USE[2])?1.0F:IC2Access.isToolEffective(state, stack) 
        		?getMiningSpeed(stack):(this.canHarvestBlock(state, stack)?getMiningSpeed(stack):super.func_150893_a(stack, state));
    }
    
    @Override
	public boolean canHarvestBlock(IBlockState blockIn, ItemStack stack){
        // True when any of the four vanilla tools referenced here can harvest the block; the mode
        // is not consulted.
        return (Items.field_151046_w.func_150897_b(blockIn) || Items.field_151047_v.func_150897_b(blockIn) 
        		|| Items.field_151056_x.func_150897_b(blockIn) || Items.field_151048_u.func_150897_b(blockIn));
    }
    
    @Override
	public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState blockState)
    {
        // Every tool class reports level 3, the same as the IC2 tier.
        return TIER;
    }
    
	public Set<String> getToolClasses(ItemStack stack)
    {
       // The tool classes are fixed and don't follow the mode.
       return ImmutableSet.<String>of("pickaxe","shovel","axe","sword");
    }
	
	public EnumEnchantmentType getType(ItemStack item)
    {
        return EnumEnchantmentType.WEAPON;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
	public EnumRarity func_77613_e(ItemStack itemstack)
    {
        return EnumRarity.EPIC;
    }
		
	/*/IC2Item*/
				
    @Override
	public boolean canProvideEnergy(ItemStack itemStack) {
    	// Lets other IC2 consumers draw on the stored charge.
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
	
	/*/IC2ItemEnd*/
	
	/*/ItemStack Life*/
	
	@Override
	public void setDamage(ItemStack stack, int damage) {}
	
	@Override
	public double getDurabilityForDisplay(ItemStack stack)
    {
		// For example, 1,250,000 of 5,000,000 EU gives 0.75, a bar three-quarters empty; a full
		// charge gives 0.
		return 1.0 - ElectricItem.manager.getCharge(stack) / getMaxCharge(stack);
    }
	
	@Override
	public boolean showDurabilityBar(ItemStack stack)
    {
        return true;
    }
        
    /*/ItemStack LifeEnd*/
    
	@Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items){
        // Lists both an empty stack and a fully charged one in the creative tab.
        if(!func_194125_a(tab)) return;
        
        ItemStack empty = new ItemStack(this,1,0);
        items.add(empty);
        
        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged); 
                    
   }
}
