/*
 * Builds read-only paper queries and hands each one to the inherited get of FacadeService. Each
 * call passes a route, the reply class and name/value pairs of query parameters. Every method is
 * paged by startPos and endPos and reports back only through the given callback, with a
 * PapersResponse except for the exercise history. The routes differ by the scope they read: papers
 * of one book type, one category, one group, a free search or one self-made folder. The category,
 * group or folder id is spliced into the route path.
 */
package com.quanevan.service.common;

import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.service.social.model.eSearchType;

/**
 * Papers (books, lessons, exam papers) that can be added to classes. Reached as
 * CourseService.paperService / bookRequester / searchService.
 */
public class PaperApi extends FacadeService {

    /**
     * Older form of the query that takes the book type as a plain string and sends no search text
     * or search type.
     */
    public void getPapers(String bookType, int startPos, int endPos, ResponseCallback<PapersResponse> callback) {
        get("paper/Papers", PapersResponse.class, callback, "bookType", bookType, "startPos", startPos, "endPos", endPos);
    }

    /**
     * Uses the same route as the string overload and adds the search text and its type, so the
     * server tells the two forms apart only by the parameters sent.
     */
    public void getPapers(eBookType bookType, int startPos, int endPos, String search, eSearchType searchType, ResponseCallback<PapersResponse> callback) {
        get("paper/Papers", PapersResponse.class, callback, "bookType", bookType, "startPos", startPos, "endPos", endPos,
                "search", search, "searchType", searchType);
    }

    /**
     * The category is part of the route rather than a parameter, and no bookType is sent, so the
     * category alone scopes the list.
     */
    public void getCategoryPapers(String categoryId, int startPos, int endPos, String search, eSearchType searchType, ResponseCallback<PapersResponse> callback) {
        get("paper/Category/" + categoryId + "/Papers", PapersResponse.class, callback, "startPos", startPos, "endPos", endPos,
                "search", search, "searchType", searchType);
    }

    /**
     * mt narrows the media type and order is passed through exactly as given.
     */
    public void getGroupPapers(String groupId, eQueryMeidaType mt, int startPos, int endPos, String order, ResponseCallback<PapersResponse> callback) {
        get("paper/Group/" + groupId + "/Papers", PapersResponse.class, callback, "mt", mt, "startPos", startPos, "endPos", endPos, "order", order);
    }

    /**
     * Unlike getCategoryPapers, the category travels as a query parameter beside the search text
     * and its type, on the shared paper/Search route.
     */
    public void searchPapers(eSearchType searchType, String categoryId, String search, int startPos, int endPos, ResponseCallback<PapersResponse> callback) {
        get("paper/Search", PapersResponse.class, callback, "searchType", searchType, "categoryId", categoryId, "search", search,
                "startPos", startPos, "endPos", endPos);
    }

    /**
     * The signed-in user's exercise history: exam papers ("paper"), quizzes ("quiz") or both
     * ("all"). The route is a guess.
     */
    public void getExerciseHistory(String type, int startPos, int endPos,
                                   ResponseCallback<com.quanevan.service.social.model.ExerciseRecordsResponse> callback) {
        get("paper/History", com.quanevan.service.social.model.ExerciseRecordsResponse.class, callback, "type", type,
                "startPos", startPos, "endPos", endPos);
    }

    /**
     * Books of a self-made folder, of one book type (all when null). The route is a guess.
     */
    public void getFolderPapers(String folderId, eBookType bookType, int startPos, int endPos, ResponseCallback<PapersResponse> callback) {
        get("paper/Folder/" + folderId + "/Papers", PapersResponse.class, callback, "bookType", bookType, "startPos", startPos, "endPos", endPos);
    }
}
