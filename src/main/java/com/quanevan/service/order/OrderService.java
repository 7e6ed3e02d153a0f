/*
 * Wraps the order endpoints under the order service base URL. Each public method builds a
 * GetRequest or PostRequest against getServiceUrl(), gives it the Handler passed to the
 * constructor and the caller's typed callback, then adds an action name, path segments, query
 * params or a gson_ wrapper body. It picks a RequestSigner mode and hands the request to enqueue
 * as its final step, once everything else is set. Results reach the caller only through the
 * callback, and no method returns data. clearOrder is the one method that composes another: it
 * builds an SOrderArgu and routes it through buyCourse.
 */
package com.quanevan.service.order;

import android.os.Handler;

import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.order.model.OrderDetailResponse;
import com.quanevan.service.order.model.OrderDetailUpdateResponse;
import com.quanevan.service.order.model.OrderOperationResponse;
import com.quanevan.service.order.model.OrderRecordsResponse;
import com.quanevan.service.order.model.OrderResponse;
import com.quanevan.service.order.model.OrderStateDataResponse;
import com.quanevan.service.order.model.SOrderArgu;
import com.quanevan.service.order.model.eGeneralOperationType;
import com.quanevan.service.order.model.eOrderInvalidType;
import com.quanevan.service.order.model.eOrderSource;
import com.quanevan.service.order.model.eOrderStatus;
import com.quanevan.service.order.model.eOrderType;
import com.quanevan.service.order.model.gson_OrderArgu;
import com.quanevan.service.order.model.gson_OrderInvalidArgu;
import com.quanevan.service.user.model.OrderArgu;
import com.quanevan.service.user.model.OrderDesArgu;
import com.quanevan.service.user.model.gson_OrderDesArgu;
import com.quanevan.service.user.model.gson_Order_Argu;

public class OrderService extends BaseService {

    /**
     * The Handler is kept by BaseService, and every request below receives it through setHandler,
     * so all requests from one instance share it.
     */
    public OrderService(Handler handler) {
        super(handler);
    }

    @Override
    public String getServiceUrl() {
        // Read on every call, so a change to ServiceUrls.current affects the next request built;
        // for example, a base of B yields B/order.
        return ServiceUrls.current.OrderServiceBaseUrl + "/order";
    }

    /**
     * 统一订单接口
     */
    public void buyCourse(SOrderArgu argu, ResponseCallback<OrderResponse> callback) {
        // Action "buyCourse" goes to the request constructor, and the SOrderArgu is wrapped in
        // gson_OrderArgu as the body and signed with the submit mode. Unlike getOrder and the
        // other session methods below, no session is attached.
        GetRequest request = new GetRequest<OrderResponse>(getServiceUrl(), "buyCourse", OrderResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setBody(new gson_OrderArgu(argu));
        request.setSignType(RequestSigner.submit());
        enqueue(request);
    }

    /**
     * 退课接口
     */
    public void quitCourse(SOrderArgu argu, ResponseCallback<OrderResponse> callback) {
        // Same construction as buyCourse, differing only in the action name; the caller's
        // SOrderArgu carries all the details.
        GetRequest request = new GetRequest<OrderResponse>(getServiceUrl(), "quitCourse", OrderResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setBody(new gson_OrderArgu(argu));
        request.setSignType(RequestSigner.submit());
        enqueue(request);
    }

    /**
     * 转课接口
     */
    public void transformCourse(SOrderArgu argu, ResponseCallback<OrderResponse> callback) {
        // Also identical to buyCourse apart from the "transformCourse" action.
        GetRequest request = new GetRequest<OrderResponse>(getServiceUrl(), "transformCourse", OrderResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setBody(new gson_OrderArgu(argu));
        request.setSignType(RequestSigner.submit());
        enqueue(request);
    }

    /**
     * 清账接口
     *
     * @param userId
     * @param callback
     */
    public void clearOrder(String userId, ResponseCallback<OrderResponse> callback) {
        // Builds a fresh argument with only userId, orderSource generalClassPeriod and operation
        // clear set, so prices stay 0.0 and lists stay null. It goes out as a buyCourse call, so
        // the callback receives that action's OrderResponse.
        SOrderArgu argu = new SOrderArgu();
        argu.userId = userId;
        argu.orderSource = eOrderSource.generalClassPeriod;
        argu.generalOperationType = eGeneralOperationType.clear;
        buyCourse(argu, callback);
    }

    public void getOrder(String orderId, ResponseCallback<OrderResponse> callback) {
        // Uses no action name: the order id and then "info" are appended to the path, and the
        // request is query-signed and sent with the session.
        PostRequest request = new PostRequest<OrderResponse>(getServiceUrl(), OrderResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.appendPath(orderId);
        request.appendPath("info");
        request.setSignType(RequestSigner.query());
        request.useSession();
        enqueue(request);
    }


    /**
     * dateSort must not be null because toString is called on it, while filterType and orderStatus
     * are optional and added only when set. The String orderType becomes a path segment ahead of
     * "orders", whereas the eOrderType filterType travels as the "orderType" query parameter.
     */
    public void getOrderRecords(int startPos, int endPos, Boolean dateSort, String orderType, eOrderType filterType,
                                eOrderStatus orderStatus, ResponseCallback<OrderRecordsResponse> callback) {
        PostRequest request = new PostRequest<OrderRecordsResponse>(getServiceUrl(), OrderRecordsResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.addParam("dateSort", dateSort.toString());
        if (filterType != null)
            request.addParam("orderType", filterType.toString());
        if (orderStatus != null)
            request.addParam("orderStatus", orderStatus.toString());
        request.appendPath(orderType);
        request.appendPath("orders");
        request.setSignType(RequestSigner.query());
        request.useSession();
        enqueue(request);
    }

    /**
     * 获取订单明细
     *
     * @param orderId
     * @param startPos
     * @param endPos
     * @param callback
     */
    public void getOrderDetail(String orderId, int startPos, int endPos, ResponseCallback<OrderDetailResponse> callback) {
        PostRequest request = new PostRequest<OrderDetailResponse>(getServiceUrl(), OrderDetailResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.appendPath(orderId);
        request.appendPath("detail");
        request.setSignType(RequestSigner.query());
        request.useSession();
        enqueue(request);
    }

    /***
     * 订单明细信息更新接口
     * @param orderId
     * @param type 1-表示商务退款金额 2-表示商务退款说明
     * @param refund
     * @param desc
     * @param startPos
     * @param endPos
     * @param callback
     */
    public void updateOrderDetail(String orderId, int type, long refund, String desc, int startPos, int endPos, ResponseCallback<OrderDetailUpdateResponse> callback) {
        // The paging params are added first, but they are only sent if the type check below
        // passes; the request is signed with the update mode and sent with the session.
        GetRequest request = new GetRequest<OrderDetailUpdateResponse>(getServiceUrl(), OrderDetailUpdateResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        // The type code picks the body. Type 1 sends refund keyed by orderNo = orderId and ignores
        // desc. Type 2 sends desc and ignores refund. Any other value returns before enqueue, so
        // the callback is never invoked.
        if (type == 1) {
            OrderArgu argu = new OrderArgu();
            argu.orderNo = orderId;
            argu.refund = refund;
            request.setBody(new gson_Order_Argu(argu));
        } else if (type == 2) {
            OrderDesArgu desArgu = new OrderDesArgu(orderId, desc);
            request.setBody(new gson_OrderDesArgu(desArgu));
        } else {
            return;
        }
        request.setSignType(RequestSigner.update());
        request.useSession();
        enqueue(request);
    }


    /**
     * 审核通过订单或不通过订单
     *
     * @param orderType     01 表示审核通过  02 表示审核不通过
     * @param gsonOrderArgu
     * @param callback
     */
    public void verifyOrder(eOrderType orderType, SOrderArgu gsonOrderArgu, ResponseCallback<OrderResponse> callback) {
        // Sends action "orderVerification" with the enum's text as an extra path segment;
        // String.valueOf turns a null orderType into "null" rather than throwing.
        GetRequest request = new GetRequest<OrderResponse>(getServiceUrl(), "orderVerification", OrderResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.appendPath(String.valueOf(orderType));
        request.setBody(new gson_OrderArgu(gsonOrderArgu));
        request.setSignType(RequestSigner.submit());
        enqueue(request);
    }

    /**
     * 订单无效接口
     *
     * @param orderId 订单Id
     * @param type    无效类型 01-重复提交, 02-信息错误, 03-其他
     * @param desc    无效说明
     * @param backAll 是否返回所有积分
     */
    public void markInvalid(String orderId, eOrderInvalidType type, String desc, boolean backAll, ResponseCallback<OrderStateDataResponse> callback) {
        // All four inputs go into one gson_OrderInvalidArgu body under the "invalid" action, which
        // is submit-signed and sent without a session.
        GetRequest request = new GetRequest<OrderStateDataResponse>(getServiceUrl(), "invalid", OrderStateDataResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setBody(new gson_OrderInvalidArgu(orderId, type, desc, backAll));
        request.setSignType(RequestSigner.submit());
        enqueue(request);
    }


    /**
     * 检查订单是否有效
     *
     * @param orderId  订单id
     * @param callback
     */
    public void checkInvalid(String orderId, ResponseCallback<OrderStateDataResponse> callback) {
        // The action already holds two segments, "invalid/check", and the order id is appended
        // after them; the request is query-signed and sent without a session.
        GetRequest request = new GetRequest<OrderStateDataResponse>(getServiceUrl(), "invalid/check", OrderStateDataResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.appendPath(orderId);
        request.setSignType(RequestSigner.query());
        enqueue(request);
    }

    /**
     * 获取编辑记录
     *
     * @param orderId  订单id
     * @param callback
     */
    public void getOrderOperations(String orderId, ResponseCallback<OrderOperationResponse> callback) {
        // Builds the path as orderId then "operation" with no action name, query-signed and sent
        // without a session.
        GetRequest request = new GetRequest<OrderOperationResponse>(getServiceUrl(), OrderOperationResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.appendPath(orderId);
        request.appendPath("operation");
        request.setSignType(RequestSigner.query());
        enqueue(request);
    }
}
