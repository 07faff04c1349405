package example;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The start. It does Forge's part in the stand-in host and no more: constructs the mod class, sets
 * its instance field and calls its lifecycle handlers in Forge's order, then prints what was
 * registered and what the mod's creative tab lists.
 */
public class Start {

    private static AdvancedElectricTools mod;

    public static void main(String[] args) {
        load();
        // Registry keys are printed only after load(), since the items, sounds and entities are
        // all registered during pre-initialization.
        print("Items", ForgeRegistries.ITEMS.getKeys());
        print("Sounds", ForgeRegistries.SOUND_EVENTS.getKeys());
        print("Entities", ForgeRegistries.ENTITIES.getKeys());

        System.out.println("Creative tab:");
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        AdvancedElectricTools.creativeTab.func_78018_a(list);
        for (ItemStack stack : list) {
            String line = "  " + stack.func_77973_b().getRegistryName();
            // Only IElectricItem stacks have a charge to show. The Quantum Bow lists twice, once
            // empty and once fully charged.
            if (stack.func_77973_b() instanceof IElectricItem) {
                line += "  " + ElectricItem.manager.getCharge(stack) + " / " + ((IElectricItem) stack.func_77973_b()).getMaxCharge(stack) + " EU";
            }
            System.out.println(line);
        }
    }

    /**
     * Loads the mod once per JVM and returns it; later calls return the same instance.
     */
    public static synchronized AdvancedElectricTools load() {
        // Later calls return the first instance, so the lifecycle handlers never run twice in one
        // JVM.
        if (mod != null) return mod;
        // The stand-in FMLCommonHandler tells the side by the thread's name, as Forge does.
        Thread.currentThread().setName("Server thread");
        try {
            AdvancedElectricTools instance = AdvancedElectricTools.class.getDeclaredConstructor().newInstance();
            // The instance field must be set before any handler runs, because preInit passes it to
            // every entity registration.
            for (Field field : AdvancedElectricTools.class.getDeclaredFields()) {
                if (field.isAnnotationPresent(Mod.Instance.class)) {
                    field.setAccessible(true);
                    field.set(instance, instance);
                }
            }
            // Handlers run in pre-init, init, post-init order. A handler is matched by the exact
            // class of its single parameter, so one declared with a supertype of an event is never
            // called. Handlers for the same event run in no fixed order.
            Object[] events = { new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent() };
            for (Object event : events) {
                for (Method method : AdvancedElectricTools.class.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes().length == 1
                            && method.getParameterTypes()[0] == event.getClass()) {
                        method.setAccessible(true);
                        method.invoke(instance, event);
                    }
                }
            }
            // Set only after every handler has returned. A handler that throws leaves this null,
            // so the next call starts again.
            mod = instance;
            return mod;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }

    private static void print(String title, Set<ResourceLocation> keys) {
        System.out.println(title + ":");
        for (ResourceLocation key : keys) System.out.println("  " + key);
    }
}
