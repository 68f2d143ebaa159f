/*
 * Single no-argument hook; ImageWall gives one to its adapter to re-run its completion checks.
 */
package com.dorvarex.imagewalllib.callback;

public interface Remove {
    void remove();
}
