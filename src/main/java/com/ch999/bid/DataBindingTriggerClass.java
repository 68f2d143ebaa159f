/*
 * An empty public class with no fields, methods or behaviour.
 */
package com.ch999.bid;

public class DataBindingTriggerClass {
}
