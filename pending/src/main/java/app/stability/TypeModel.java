/*
 * Joins a model node with the TypeInfo contract and adds no members.
 */
package app.stability;

import app.model.ModelNode;

public interface TypeModel extends ModelNode, TypeInfo {
}
