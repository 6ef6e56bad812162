package com.brivinex.cosfun.ui.cosfun.cosinterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide subject: pages register themselves with add(this) and any page or adapter sends
 * an event to all of them with notifyObserver. Each listener picks out the event types it handles.
 */
public class ObserverManager implements SubjectListener {

    private static ObserverManager observerManager;

    /**
     * Observers are held until remove is called. Duplicates are judged by equals.
     */
    private final List<ObserverListener> list = new ArrayList<>();

    private ObserverManager() {
    }

    public static synchronized ObserverManager getInstance() {
        if (observerManager == null) {
            observerManager = new ObserverManager();
        }
        return observerManager;
    }

    /**
     * A page that is created again adds itself again, so an observer already in the list is kept
     * only once and gets each event once.
     */
    @Override
    public void add(ObserverListener observer) {
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    @Override
    public void remove(ObserverListener observer) {
        // Removing an observer that is not in the list does nothing.
        list.remove(observer);
    }

    /**
     * Sends the event to a copy of the list, so an observer may add or remove listeners while it
     * handles the event.
     */
    @Override
    public void notifyObserver(int eventType, int value, int sureCancel) {
        for (ObserverListener observer : new ArrayList<>(list)) {
            observer.observerUpData(eventType, value, sureCancel);
        }
    }
}
