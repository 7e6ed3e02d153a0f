package com.quanevan.service.apppages.model;

/**
 * Tile shape for a module. verticalTableRectangle, the last constant, is the one meant for report
 * modules.
 */
public enum eModuleShapeType {
    verticalRectangle,//竖长方形
    horizontalRectangle,//横长方形
    square,//正方形
    round,//圆形
    bigSquare,//大圆角正方形
    horizontalMinRectangle,//小横长方形
    horizontalMinRectangle2,//小横长方形2
    horizontalMinRectangle3,//小横长方形3
    verticalBigRectangle,//大竖长方形
    verticalMinRectangle,//小竖长方形
    achievement,//成果

    //--report 报表--//
    verticalTableRectangle,//报表竖长方形

    ;
}
