/*
 * Process-wide java.util.Observable, created lazily by the holder class on the first getInstance
 * call, through which pages register UpgradeObserver instances and receive integer event codes.
 */
package com.ch999.upgrade.observable;

import java.util.Observable;

/**
 * 需要监听升级状态的页面可以继承UpgradeObserver类。
 */
public class UpgradeObservable extends Observable {

    private UpgradeObservable() {

    }

    public static UpgradeObservable getInstance() {
        return InstanceHolder.INSTANCE;
    }

  private static class InstanceHolder {
      static final UpgradeObservable INSTANCE = new UpgradeObservable();
  }

    public void register(UpgradeObserver upgradeObserver) {
        addObserver(upgradeObserver);
    }

    public void unregister(UpgradeObserver upgradeObserver) {
        deleteObserver(upgradeObserver);
    }

    public void updateEvent(int eventCode) {
        // notifyObservers does nothing unless the changed flag is set first; observers are then
        // called synchronously on the calling thread.
        setChanged();
        notifyObservers(eventCode);
    }
}
