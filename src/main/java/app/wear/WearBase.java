/*
 * Subclass of Base that adds nothing beyond calling Base's no-argument constructor.
 */
package app.wear;

import base.Base;

public class WearBase extends Base {
    public WearBase() {
        super();
    }
    
}
