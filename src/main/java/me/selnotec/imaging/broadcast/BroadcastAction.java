/*
 * Defines two constant intent action strings, one for edit and one for delete at a preview
 * position.
 */
package me.selnotec.imaging.broadcast;

public class BroadcastAction {
    public static final String ACTION_EDIT_PREVIEW_POSITION = "com.luck.picture.lib.action.edit_preview_position";
    public static final String ACTION_DELETE_PREVIEW_POSITION = "com.luck.picture.lib.action.delete_preview_position";
}
