package com.velmelix.paymentsapi.client.refunds.model;

/**
 * Payment a refund was taken from. RefundCreator sets id and url only when the response carries
 * one.
 */
public class SourcePayment {
	
	private String id;
	private String url;

	/**
     * @return the id
     */
    public String getId() {
        return id;
    }
    /**
     * @param id the id to set
     */
    @Deprecated
    public void setId(String id) {
        this.id = id;
    }
    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }
    /**
     * @param url the url to set
     */
    @Deprecated
    public void setUrl(String url) {
        this.url = url;
    }
    


}
