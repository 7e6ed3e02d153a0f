/*
 * Names the two parts of a frame: a corner piece and a side piece.
 */
package com.quanevan.service.apppages.model;

public enum eSubassemblyType {
    corner_of_the_frame,//角标
    side_of_the_frame,//-边框
    ;
}
