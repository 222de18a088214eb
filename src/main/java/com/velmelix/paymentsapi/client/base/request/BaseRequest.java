/*
 * Holds the five parts of one outgoing call as one object: the invocation context, the auth
 * context, and the path, query and form parameter data. ValidatorIntf checks a request through
 * this whole object. Each part is a public field with a plain getter and setter, so it can be read
 * or replaced either way.
 */
package com.velmelix.paymentsapi.client.base.request;

import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.FormParamData;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.PathParamData;
import com.velmelix.paymentsapi.client.base.QueryParamData;

/**
 * There is no constructor, so every part starts null until a caller sets it. The accessors neither
 * check nor copy what they are given.
 */
public class BaseRequest {
	public InvocationContext invocationContext;
	public AuthContext authContext;
	public PathParamData pathParamData;
	public QueryParamData queryParamData;
	public FormParamData formParamData;

	public InvocationContext getInvocationContext() {
		return invocationContext;
	}

	public void setInvocationContext(InvocationContext invocationContext) {
		this.invocationContext = invocationContext;
	}

	public AuthContext getAuthContext() {
		return authContext;
	}

	public void setAuthContext(AuthContext authContext) {
		this.authContext = authContext;
	}

	public PathParamData getPathParamData() {
		return pathParamData;
	}

	public void setPathParamData(PathParamData pathParamData) {
		this.pathParamData = pathParamData;
	}

	public QueryParamData getQueryParamData() {
		return queryParamData;
	}

	public void setQueryParamData(QueryParamData queryParamData) {
		this.queryParamData = queryParamData;
	}

	public FormParamData getFormParamData() {
		return formParamData;
	}

	public void setFormParamData(FormParamData formParamData) {
		this.formParamData = formParamData;
	}

}
