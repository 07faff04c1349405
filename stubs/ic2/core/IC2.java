/* Stand-in for IndustrialCraft 2: the core, here only its keyboard. */
package ic2.core;

import ic2.core.util.Keyboard;

public class IC2 {
    public static final Keyboard keyboard = new Keyboard();
}
