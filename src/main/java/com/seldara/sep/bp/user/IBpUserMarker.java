/*
 * Empty interface that declares no methods or constants, only a type.
 */
package com.seldara.sep.bp.user;

public interface IBpUserMarker {

}
