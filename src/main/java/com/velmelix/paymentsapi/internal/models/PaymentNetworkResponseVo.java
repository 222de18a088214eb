/*
 * Holds the three text values of a network payment response (an authorization code, a response
 * code and a response message) as a Gson-mapped model. Value equality, a matching hash and a
 * multi-line debug string are all built from those same three fields, so a field added here must
 * be added to equals, hashCode and toString together.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.util.Objects;

/**
 * The response received from either the ACH or Card network.
 */
@ApiModel(description = "The response received from either the ACH or Card network.")
public class PaymentNetworkResponseVo {

    @SerializedName("payment_auth_code")
    @Expose
    private String paymentAuthCode = null;
    @SerializedName("payment_response_code")
    @Expose
    private String paymentResponseCode = null;
    @SerializedName("payment_response_msg")
    @Expose
    private String paymentResponseMsg = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain instance, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaymentNetworkResponseVo paymentNetworkResponseVo = (PaymentNetworkResponseVo) o;
        // Objects.equals is null-safe, so two responses that both lack an auth code still compare
        // equal on that field.
        return Objects.equals(this.paymentAuthCode, paymentNetworkResponseVo.paymentAuthCode) &&
                Objects.equals(this.paymentResponseCode, paymentNetworkResponseVo.paymentResponseCode) &&
                Objects.equals(this.paymentResponseMsg, paymentNetworkResponseVo.paymentResponseMsg);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping equal objects' hash codes equal for
        // use in hash-based collections.
        return Objects.hash(paymentAuthCode, paymentResponseCode, paymentResponseMsg);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PaymentNetworkResponseVo {\n");

        sb.append("    paymentAuthCode: ").append(toIndentedString(paymentAuthCode)).append("\n");
        sb.append("    paymentResponseCode: ").append(toIndentedString(paymentResponseCode)).append("\n");
        sb.append("    paymentResponseMsg: ").append(toIndentedString(paymentResponseMsg)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every line after the first so nested multi-line values line up under their
        // label, e.g. "a\nb" becomes "a\n    b"; a null field prints as the literal "null".
        return o.toString().replace("\n", "\n    ");
    }

}
