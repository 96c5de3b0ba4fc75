/*
 * Creates a MethodVisitor for a given b_2 and SourceInfo, with flush for pending output.
 */
package types;

import sn.b_2;

import sources.SourceInfo;

public interface SessionProvider {
    void flush();

    MethodVisitor createSession(b_2 classId, SourceInfo source);
}
