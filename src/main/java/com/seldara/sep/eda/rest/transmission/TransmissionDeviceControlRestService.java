/*
 * Binds the /transmission/control resource path while declaring no operations at all.
 */
package com.seldara.sep.eda.rest.transmission;

import javax.ws.rs.Path;

@Path("/transmission/control")
public interface TransmissionDeviceControlRestService {

}
