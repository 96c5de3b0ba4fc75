/*
 * Holds one shared classifier reference for java.lang.Class, created once at class load.
 */
package app.types;

import app.names.ClassifierRef;

public abstract class ClassNames {
    public static final ClassifierRef javaLangClassName = new ClassifierRef("java.lang.Class");
}
