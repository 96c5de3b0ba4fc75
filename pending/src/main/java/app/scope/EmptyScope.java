/*
 * A member scope whose shared INSTANCE answers the supertype, function and variable name queries
 * with the same RenderMode.EMPTY set.
 */
package app.scope;

import java.util.Set;

import render.RenderMode;

public final class EmptyScope extends BaseMemberScope {
    public static final EmptyScope INSTANCE = new EmptyScope();

    @Override
    public final Set getSupertypeNames() {
        return RenderMode.EMPTY;
    }

    @Override
    public final Set getFunctionNames() {
        return RenderMode.EMPTY;
    }

    @Override
    public final Set getVariableNames() {
        return RenderMode.EMPTY;
    }
}
