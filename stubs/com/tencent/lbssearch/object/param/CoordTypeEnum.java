// Stand-in for the Tencent LBS search SDK (com.tencent.lbssearch.object.param.CoordTypeEnum): coordinate system of a location sent (coord_type).
package com.tencent.lbssearch.object.param;

public enum CoordTypeEnum {
    GPS(1), DEFAULT(5);

    final int value;

    CoordTypeEnum(int value) { this.value = value; }
}
