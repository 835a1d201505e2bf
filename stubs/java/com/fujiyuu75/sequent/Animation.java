// Stand-in for Sequent (com.fujiyuu75.sequent): the supported animation kinds.
package com.fujiyuu75.sequent;

public enum Animation {
    FADE_IN
}
