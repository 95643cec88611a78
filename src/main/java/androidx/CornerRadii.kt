package androidx

/** Corner radii in pixels. */
class CornerRadii(val topLeft: Float, val topRight: Float, val bottomLeft: Float, val bottomRight: Float)
