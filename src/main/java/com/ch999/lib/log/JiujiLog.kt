/*
 * Gives the app one shared logging entry point: every method passes its arguments unchanged to a
 * single private LoggerApi, a WrapperConfigLogger created when the object is first used. All
 * callers therefore share that logger and whatever configuration init hands it. The @JvmStatic
 * annotations let Java call the methods as static members. openLogViewerActivity opens a viewer
 * screen by class name, and a top-level String extension routes a string to the one-argument log.
 */
package com.ch999.lib.log

import android.app.Application
import android.content.Context
import android.content.Intent
import com.ch999.lib.log.config.LogConfig
import com.ch999.lib.log.logger.LoggerApi
import com.ch999.lib.log.logger.WrapperConfigLogger

object JiujiLog {
    /**
     * Created once with the object and typed as the LoggerApi interface, so every overload below
     * dispatches through this one instance.
     */
    private val logger  : LoggerApi = WrapperConfigLogger()

    @JvmStatic
    fun log(msg: String){
        logger.log(msg)
    }

    @JvmStatic
    fun log(tag:String,msg:String?){
        logger.log(tag,msg)
    }

    @JvmStatic
    fun log(priority:Int,msg:String?){
        logger.log(priority,msg)
    }

    @JvmStatic
    fun log(priority: Int,tag:String,msg:String?){
        logger.log(priority,tag,msg)
    }

    @JvmStatic
    fun log(config: LogConfig, priority: Int, tag: String, msg: String?){
        logger.log(config,priority,tag,msg)
    }

    @JvmStatic
    fun v(msg:String?){
        logger.v(msg)
    }

    @JvmStatic
    fun v(obj: Any?){
        logger.v(obj)
    }

    @JvmStatic
    fun v(tag: String, obj: Any?){
        logger.v(tag,obj)
    }

    @JvmStatic
    fun d(msg:String?){
        logger.d(msg)
    }

    @JvmStatic
    fun d(obj: Any?){
        logger.d(obj)
    }

    @JvmStatic
    fun d(tag: String, obj: Any?){
        logger.d(tag,obj)
    }

    @JvmStatic
    fun i(msg:String?){
        logger.i(msg)
    }

    @JvmStatic
    fun i(obj: Any?){
        logger.i(obj)
    }

    @JvmStatic
    fun i(tag: String, obj: Any?){
        logger.i(tag,obj)
    }

    @JvmStatic
    fun w(msg: String?){
        logger.w(msg)
    }

    @JvmStatic
    fun w(obj: Any?){
        logger.w(obj)
    }

    @JvmStatic
    fun w(tag: String, obj: Any?){
        logger.w(tag,obj)
    }

    @JvmStatic
    fun e(msg: String?){
        logger.e(msg)
    }

    @JvmStatic
    fun e(obj: Any?){
        logger.e(obj)
    }

    @JvmStatic
    fun e(tag: String, obj: Any?){
        logger.e(tag,obj)
    }

    @JvmStatic
    fun json(msg:String?){
        logger.json(msg)
    }

    @JvmStatic
    fun json(tag:String,msg:String?){
        logger.json(tag,msg)
    }

    @JvmStatic
    fun json(priority:Int,tag:String,msg:String?){
        logger.json(priority,tag,msg)
    }

    @JvmStatic
    fun jsonOrLog(msg: String?){
        logger.jsonOrLog(msg)
    }

    @JvmStatic
    fun jsonOrLog(tag: String, msg: String?){
        logger.jsonOrLog(tag,msg)
    }

    @JvmStatic
    fun jsonOrLog(priority: Int, tag: String, msg: String?){
        logger.jsonOrLog(priority,tag,msg)
    }

    @JvmStatic
    fun init(config: LogConfig) {
        logger.init(config)
    }

    @JvmStatic
    fun newConfigBuilder(context: Context): LogConfig.Builder {
        return logger.newConfigBuilder(context)
    }

    @JvmStatic
    fun getFileLog(): String{
        return logger.getFileLog()
    }

    @JvmStatic
    fun clearFileLog(){
        logger.clearFileLog()
    }

    fun openLogViewerActivity(context: Context){
        try {
            // The activity is named by a string, so this code needs no compile-time reference to
            // the viewer class. An Application context has no activity task, so
            // FLAG_ACTIVITY_NEW_TASK is added to let startActivity run from outside an activity.
            val intent = Intent().setClassName(context, "com.ch999.lib.log.viewer.LogViewerActivity").apply {
                if (context is Application){
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            // Any exception from resolving or starting the activity is caught and dropped, so the
            // call returns without any sign of failure.
            context.startActivity(intent)
        }catch (ex:Exception){

        }
    }

}

/**
 * Lets a string log itself, for example "started".log(), which goes to JiujiLog.log(msg).
 */
fun String.log(){
    JiujiLog.log(this)
}
