/*
 * Keeps the per-image state of a touch-driven photo editor in one mutable bean. It holds points
 * and distances for drag and pinch gestures, rotation angles, several android.graphics.Matrix
 * transforms, colour settings with a ColorMatrix, and the Bitmap with its path. It does no
 * computation itself: callers read and write every value through getters and setters, and some
 * fields are also public or package-private for direct access. Getters hand back the stored
 * PointF, Matrix and ColorMatrix objects themselves, so changing one changes this model's state.
 */
package com.pelsalin.jywl.obj;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;
import android.graphics.PointF;

import java.io.Serializable;

public class TouchModel implements Serializable{
	/**
	 * Every PointF and Matrix field starts as its own new instance, so getters return null only
	 * after a setter was given null; setters store the caller's object, which is then shared
	 * rather than copied.
	 */
	private PointF dpoint = new PointF();// 拖拉照片模式
    private PointF moveDpoint = new PointF();//照片拖拉时的ｘｙ坐标
    private PointF centerP = new PointF();
    private PointF startP = new PointF();
    private PointF begMoveP = new PointF();
    private PointF mid = new PointF();
    private boolean isDraw;
    private boolean isMove;
    private boolean isNewAdd;
    private int z_Index;
    /**
     * Being an int with no initializer, operationType is 0 until set, which is none of the listed
     * values 1 to 4.
     */
    private int operationType; // 1:表示单点 2:表示双指缩放	3:表示单指拖动		4:表示保存
    /**
     * matrix, matrix1, contrast, brightness, colorValue, id and picPath are public, so other code
     * can change them without their setters, and nothing here keeps them in step with the other
     * fields.
     */
    public Matrix matrix = new Matrix();
    private ColorMatrix mAllMatrix = new ColorMatrix();// 全部带有颜色特效的矩阵，对比度、饱和度、色相等矩阵集合
    /**
     * The distance fields and dscale start at 1f and the rotation fields at 0f until something
     * sets them; being package-private, they can also be written directly by other classes in
     * com.pelsalin.jywl.obj.
     */
    float oldDist = 1f;
    float moveDist = 1f;
    float dscale = 1f;
    float oldRotation = 0f;
    float moveRotation = 0f;
    float imgRotation = 0f;
    public Matrix matrix1 = new Matrix();// 这个矩阵运用在图片每一次拖拉旋转的最后结果上 生成新的位图
                                     // 再在新的位图上进行操作
    private Matrix savedMatrix = new Matrix();
    private float beforOldRotation = 0f;
    private float beforMoveRotation = 0f;
    public int contrast;// 对比度
    public int brightness;// 亮度
    public int colorValue ;// 色调(色素)
    private Bitmap bitmap;
    private int flag;
    private boolean zoomOrDrag;
    private int filter;

    public int id;
    
    public String picPath;

	public float getBeforMoveRotation() {
		return beforMoveRotation;
	}

	public float getBeforOldRotation() {
		return beforOldRotation;
	}

	public PointF getBegMoveP() {
		return begMoveP;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getBrightness() {
		return brightness;
	}

	public PointF getCenterP() {
		return centerP;
	}

	public int getColorValue() {
		return colorValue;
	}

	public int getContrast() {
		return contrast;
	}

	public PointF getDpoint() {
		return dpoint;
	}

	public float getDscale() {
		return dscale;
	}

	public int getFilter() {
		return filter;
	}

	public int getFlag() {
		return flag;
	}

	public int getId() {
		return id;
	}

	public float getImgRotation() {
		return imgRotation;
	}

	/**
	 * Returns the live Matrix, not a copy, so calling its set or post methods alters this model,
	 * just as writing the public field does.
	 */
	public Matrix getMatrix() {
		return matrix;
	}

	public Matrix getMatrix1() {
		return matrix1;
	}

	public PointF getMid() {
		return mid;
	}

	public float getMoveDist() {
		return moveDist;
	}

	public PointF getMoveDpoint() {
		return moveDpoint;
	}

	public float getMoveRotation() {
		return moveRotation;
	}

	public float getOldDist() {
		return oldDist;
	}

	public float getOldRotation() {
		return oldRotation;
	}

	public int getOperationType() {
		return operationType;
	}

	public String getPicPath() {
		return picPath;
	}

	public Matrix getSavedMatrix() {
		return savedMatrix;
	}

	public PointF getStartP() {
		return startP;
	}

	public int getZ_Index() {
		return z_Index;
	}

	public ColorMatrix getmAllMatrix() {
		return mAllMatrix;
	}

	public boolean isDraw() {
		return isDraw;
	}

	public boolean isMove() {
		return isMove;
	}

	public boolean isNewAdd() {
		return isNewAdd;
	}

	public boolean isZoomOrDrag() {
		return zoomOrDrag;
	}

	public void setBeforMoveRotation(float beforMoveRotation) {
		this.beforMoveRotation = beforMoveRotation;
	}

	public void setBeforOldRotation(float beforOldRotation) {
		this.beforOldRotation = beforOldRotation;
	}

	public void setBegMoveP(PointF begMoveP) {
		this.begMoveP = begMoveP;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setBrightness(int brightness) {
		this.brightness = brightness;
	}

	public void setCenterP(PointF centerP) {
		this.centerP = centerP;
	}

	public void setColorValue(int colorValue) {
		this.colorValue = colorValue;
	}

	public void setContrast(int contrast) {
		this.contrast = contrast;
	}

	public void setDpoint(PointF dpoint) {
		this.dpoint = dpoint;
	}

	public void setDraw(boolean isDraw) {
		this.isDraw = isDraw;
	}

	public void setDscale(float dscale) {
		this.dscale = dscale;
	}

	public void setFilter(int filter) {
		this.filter = filter;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImgRotation(float imgRotation) {
		this.imgRotation = imgRotation;
	}

	public void setMatrix(Matrix matrix) {
		this.matrix = matrix;
	}

	public void setMatrix1(Matrix matrix1) {
		this.matrix1 = matrix1;
	}

	public void setMid(PointF mid) {
		this.mid = mid;
	}

	public void setMove(boolean isMove) {
		this.isMove = isMove;
	}

	public void setMoveDist(float moveDist) {
		this.moveDist = moveDist;
	}

	public void setMoveDpoint(PointF moveDpoint) {
		this.moveDpoint = moveDpoint;
	}

	public void setMoveRotation(float moveRotation) {
		this.moveRotation = moveRotation;
	}

	public void setNewAdd(boolean isNewAdd) {
		this.isNewAdd = isNewAdd;
	}

	public void setOldDist(float oldDist) {
		this.oldDist = oldDist;
	}

	public void setOldRotation(float oldRotation) {
		this.oldRotation = oldRotation;
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setSavedMatrix(Matrix savedMatrix) {
		this.savedMatrix = savedMatrix;
	}

	public void setStartP(PointF startP) {
		this.startP = startP;
	}

	public void setZ_Index(int z_Index) {
		this.z_Index = z_Index;
	}

	public void setZoomOrDrag(boolean zoomOrDrag) {
		this.zoomOrDrag = zoomOrDrag;
	}

	/**
	 * Replaces only the stored reference; the previous ColorMatrix is left unchanged, and anyone
	 * still holding it keeps their own reference.
	 */
	public void setmAllMatrix(ColorMatrix mAllMatrix) {
		this.mAllMatrix = mAllMatrix;
	}
}
