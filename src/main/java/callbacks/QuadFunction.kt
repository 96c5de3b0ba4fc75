package callbacks

/** A slot of four arguments (an animated content's scope, its state, the composer and its flags), as FrameContentLambda is one. */
interface QuadFunction : (Any?, Any?, Any?, Any?) -> Any?
