/* Stand-in for Minecraft Forge 1.12.2: an event on the bus; cancellable when its class is @Cancelable. */
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class); }

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException(getClass() + " can't be canceled");
        canceled = cancel;
    }
}
