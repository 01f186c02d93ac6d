package app.camera;

import callbacks.BoolCallback;

/**
 * Adds no members. Subclasses must supply BoolCallback's invoke themselves.
 */
public abstract class BaseLambda implements BoolCallback {}
