/*
 * Wraps the points-shop routes of the backend. Reads are inherited get calls paged by startPos and
 * endPos. Shelf changes and exchanges go out through put and post with a null body, with any
 * argument sent as a query parameter. Every call returns at once; the outcome arrives only through
 * the callback, as a PrizesResponse, a PointRecordsResponse or a bare BaseResponse. Students'
 * totals, points given and the user's own record share the points routes, while prizes, exchanges
 * and disguises sit under the prize routes.
 */
package com.quanevan.service.common;

import com.quanevan.service.social.model.PointRecordsResponse;
import com.quanevan.service.social.model.PrizesResponse;
import com.quanevan.service.social.model.eOrdersType;

/**
 * Points shop of the institution (prize centre): prizes on and off the shelf, exchanges, points
 * given and spent. Reached as CourseService.prizeService. The routes are guesses; they live
 * under the social service.
 */
public class PrizeApi extends FacadeService {

    /** Prizes on the shelf (onShelf true) or off it. */
    public void getPrizes(boolean onShelf, int startPos, int endPos, ResponseCallback<PrizesResponse> callback) {
        get("prize/Prizes", PrizesResponse.class, callback, "onShelf", onShelf, "startPos", startPos, "endPos", endPos);
    }

    /** Puts a prize on the shelf or takes it off. */
    public void setPrizeOnShelf(String prizeId, boolean onShelf, ResponseCallback<BaseResponse> callback) {
        // The shelf state travels as the onShelf query parameter with no body, so the same route
        // serves both putting a prize up and taking it down.
        put("prize/" + prizeId + "/Shelf", null, BaseResponse.class, callback, "onShelf", onShelf);
    }

    /** The signed-in user exchanges points for a prize. */
    public void exchangePrize(String prizeId, ResponseCallback<BaseResponse> callback) {
        // No body and no parameters are sent: the prize id in the route is the only input this
        // call supplies.
        post("prize/" + prizeId + "/Exchange", null, BaseResponse.class, callback);
    }

    /** Points totals of the students: of the user's own classes (Mine) or of the institution (Inst). */
    public void getStudentPoints(eOrdersType scope, int startPos, int endPos, ResponseCallback<PointRecordsResponse> callback) {
        get("points/Students", PointRecordsResponse.class, callback, "scope", scope, "startPos", startPos, "endPos", endPos);
    }

    /**
     * Points given by one teacher (userId), or by all teachers when userId is null; perTeacher asks
     * for one total per teacher instead of one row per gift.
     */
    public void getGivenPoints(String userId, boolean perTeacher, int startPos, int endPos, ResponseCallback<PointRecordsResponse> callback) {
        get("points/Given", PointRecordsResponse.class, callback, "userId", userId, "perTeacher", perTeacher, "startPos", startPos, "endPos", endPos);
    }

    /** Exchange orders (records of prizes exchanged). */
    public void getExchangeRecords(int startPos, int endPos, ResponseCallback<PointRecordsResponse> callback) {
        get("prize/Exchanges", PointRecordsResponse.class, callback, "startPos", startPos, "endPos", endPos);
    }

    /** Dress-up items (avatar decorations) the signed-in user can show, bought with points. */
    public void getDisguises(int startPos, int endPos, ResponseCallback<PrizesResponse> callback) {
        get("prize/Disguises", PrizesResponse.class, callback, "startPos", startPos, "endPos", endPos);
    }

    /** The signed-in user's own points record (earned and spent). */
    public void getMyPointRecords(int startPos, int endPos, ResponseCallback<PointRecordsResponse> callback) {
        get("points/Mine", PointRecordsResponse.class, callback, "startPos", startPos, "endPos", endPos);
    }
}
