package androidx

/** Corner radii in pixels. */
class ba6(val topLeft: Float, val topRight: Float, val bottomLeft: Float, val bottomRight: Float)
