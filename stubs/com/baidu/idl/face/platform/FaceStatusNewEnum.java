// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform.FaceStatusNewEnum): the outcome reported to onLivenessCompletion.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK, DetectRemindCodeNoFaceDetected, DetectRemindCodeTimeout, FaceLivenessActionComplete
}
