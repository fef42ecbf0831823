package network;

import okhttp3.Request;

/**
 * The builder the device registration's requests start from.
 */
public class RequestBuilder extends Request.Builder {
}
