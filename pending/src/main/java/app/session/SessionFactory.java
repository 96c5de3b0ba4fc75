/*
 * Descriptor that makes another SessionFactory from two KotlinTypeModel values, an argument list
 * and a Pair.
 */
package app.session;

import java.util.ArrayList;

import kotlin.Pair;

import model.Descriptor;

import types.KotlinTypeModel;

public interface SessionFactory extends Descriptor {
    SessionFactory createSession(KotlinTypeModel kKTypeProjection, ArrayList args, KotlinTypeModel kType, Pair argTypes);
}
