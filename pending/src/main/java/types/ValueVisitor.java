/*
 * Receives values, annotations and parameters; visitChild returns a nested MethodVisitor, and
 * finish ends the visit.
 */
package types;

import literals.LiteralValue;

import sn.b_2;
import sn.f_2;

public interface ValueVisitor {
    void visitAnnotation(LiteralValue annotation);

    void visitParameter(b_2 classId, f_2 name);

    void visitValue(Object obj);

    MethodVisitor visitChild(b_2 classId);

    void finish();
}
