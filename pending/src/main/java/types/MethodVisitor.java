/*
 * Callback interface for walking nested structures keyed by f_2 and b_2 values. visitMethod and
 * visitSubtype return nested visitors for deeper levels, and visitEnd closes the current level.
 */
package types;

import literals.LiteralValue;

import sn.b_2;
import sn.f_2;

public interface MethodVisitor {
    void visitCall(f_2 name, b_2 classId, f_2 name2);

    void visitEnd();

    void visitType(f_2 name, LiteralValue annotation);

    void visitValue(Object obj, f_2 name);

    ValueVisitor visitMethod(f_2 name);

    MethodVisitor visitSubtype(b_2 classId, f_2 name);
}
