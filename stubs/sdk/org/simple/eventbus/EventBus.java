// Stand-in for EventBus of the library AndroidEventBus (org.simple.eventbus), written for this project
// (not the library's code): objects register their @Subscriber methods, and post(event, tag) calls,
// on the main thread, every registered method whose tag equals the tag and whose parameter type
// accepts the event.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * There are no sticky events here, unlike AndroidEventBus, which also has postSticky and
 * registerSticky.
 */
public final class EventBus {

    static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    /** Subscribers are held weakly, so an object that never unregisters can still be collected. */
    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private Handler mMainHandler;

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Registers the @Subscriber methods of the object's class and its superclasses. Registering
     * an object again adds nothing.
     */
    public synchronized void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                mSubscriptions.add(new Subscription(subscriber, method, annotation.tag()));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        Iterator<Subscription> iterator = mSubscriptions.iterator();
        while (iterator.hasNext()) {
            Object target = iterator.next().target.get();
            if (target == null || target == subscriber) {
                iterator.remove();
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription subscription : mSubscriptions) {
            if (subscription.target.get() == subscriber) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delivers the event to the matching subscribers: at once when called on the main thread,
     * otherwise posted to it.
     */
    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        final List<Subscription> matches = new ArrayList<>();
        synchronized (this) {
            Iterator<Subscription> iterator = mSubscriptions.iterator();
            while (iterator.hasNext()) {
                Subscription subscription = iterator.next();
                if (subscription.target.get() == null) {
                    iterator.remove();
                } else if (subscription.tag.equals(tag) && subscription.accepts(event)) {
                    matches.add(subscription);
                }
            }
            if (mMainHandler == null) {
                mMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        for (final Subscription subscription : matches) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                subscription.deliver(event);
            } else {
                final Object posted = event;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        subscription.deliver(posted);
                    }
                });
            }
        }
    }

    private static final class Subscription {
        final WeakReference<Object> target;
        final Method method;
        final String tag;
        final Class<?> eventType;

        Subscription(Object target, Method method, String tag) {
            this.target = new WeakReference<>(target);
            this.method = method;
            this.tag = tag;
            this.eventType = box(method.getParameterTypes()[0]);
        }

        boolean accepts(Object event) {
            return eventType.isInstance(event);
        }

        void deliver(Object event) {
            Object receiver = target.get();
            if (receiver == null) {
                return;
            }
            try {
                method.invoke(receiver, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static Class<?> box(Class<?> type) {
            if (!type.isPrimitive()) {
                return type;
            }
            if (type == int.class) return Integer.class;
            if (type == long.class) return Long.class;
            if (type == boolean.class) return Boolean.class;
            if (type == double.class) return Double.class;
            if (type == float.class) return Float.class;
            if (type == short.class) return Short.class;
            if (type == byte.class) return Byte.class;
            return Character.class;
        }
    }
}
