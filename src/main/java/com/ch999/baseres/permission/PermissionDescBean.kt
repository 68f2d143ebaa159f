/*
 * Pairs the permissions to request with the tip title and description.
 */
package com.ch999.baseres.permission

data class PermissionDescBean(val permissions: List<String>,val title:String,val desc:String)
