/*
 * Body type of the update operation, with exactly the fields of Pol.
 */
package com.seldara.sep.eda.rest.pol.param;

import com.seldara.sep.eda.rest.pol.dto.Pol;

public class UpdatePolParam extends Pol {

}
