/* Stand-in for Minecraft Forge 1.12.2: hands posted events to the @SubscribeEvent methods of registered objects. */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object[]> handlers = new ArrayList<Object[]>();

    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1) handlers.add(new Object[]{target, m});
        }
    }

    public void unregister(Object target) {
        handlers.removeIf(h -> h[0] == target);
    }

    /** Returns true when the event was canceled. */
    public boolean post(Event event) {
        // Runs every handler in registration order even after a cancel; Forge sorts by priority
        // and skips canceled events unless asked.
        for (Object[] h : new ArrayList<Object[]>(handlers)) {
            Method m = (Method) h[1];
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(h[0], event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
