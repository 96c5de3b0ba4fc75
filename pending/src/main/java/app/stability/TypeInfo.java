/*
 * Contract for type metadata that acts as both model member and model scope, and exposes the
 * type's descriptor, id, label info and origin.
 */
package app.stability;

import app.ids.TypeId;
import app.meta.TypeDescriptor;
import app.meta.TypeOrigin;
import app.model.ModelMember;
import app.model.ModelScope;

public interface TypeInfo extends ModelMember, ModelScope {
    TypeDescriptor getDescriptor();

    TypeId getTypeId();

    Labeled getLabelInfo();

    TypeOrigin getOrigin();
}
