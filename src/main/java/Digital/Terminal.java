/*
 * Boolean signal source that property-change listeners can subscribe to and unsubscribe from.
 */
package Digital;

import java.beans.PropertyChangeListener;

public interface Terminal {

    boolean getValue();

    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

}
