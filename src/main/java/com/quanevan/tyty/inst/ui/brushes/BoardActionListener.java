/*
 * Declares the operations a drawing board offers: setup, clearing, tool and shape choice,
 * background, pen color, transparency, eraser size and loading a file.
 */
package com.quanevan.tyty.inst.ui.brushes;

import android.graphics.Bitmap;

import com.quanevan.tyty.common.customView.pen.PenManager;
import com.quanevan.tyty.common.ui.doodle.DoodleShape;

public interface BoardActionListener {

    void initBoard();

    void clearBoard(); //清屏

    void setPaintType(PenManager.ePaintType type); // 工具类型  画笔、橡皮、形状

    void setShape(DoodleShape type); // 设置形状

    void setBackground(int [] bgRes, Bitmap bgBitmap); // 设置背景

    void setColor(String colorString); // 设置画笔颜色

    void loadFile(String file); // 加载文件

    void setAlpha(int alpha); // 设置透明度

    void setEraserSize(int eraserSize); // 设置橡皮大小

    void setOpacity(int disPlayOpacity); // 设置画笔透明度
}
