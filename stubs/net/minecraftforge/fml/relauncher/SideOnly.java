/* Stand-in for Minecraft Forge 1.12.2: marks client-only members (kept: the stand-in host runs them as plain calls). */
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
    Side value();
}
