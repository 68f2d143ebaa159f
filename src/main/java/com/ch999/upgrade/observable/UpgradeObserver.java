/*
 * No-op Observer base; subclasses override update to receive the event code.
 */
package com.ch999.upgrade.observable;

import java.util.Observable;
import java.util.Observer;

public class UpgradeObserver implements Observer {

    @Override
    public void update(Observable o, Object arg) {
    }
}
