/*
 * Model source that also exposes a text label through getLabel.
 */
package app.stability;

import app.model.ModelSource;

public interface Labeled extends ModelSource {
    String getLabel();
}
