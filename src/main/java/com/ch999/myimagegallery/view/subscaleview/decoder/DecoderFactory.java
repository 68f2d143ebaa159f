/*
 * Creates decoder objects of type T; make may throw reflection exceptions raised while building
 * one.
 */
package com.ch999.myimagegallery.view.subscaleview.decoder;

import java.lang.reflect.InvocationTargetException;

public interface DecoderFactory<T> {

    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

}
