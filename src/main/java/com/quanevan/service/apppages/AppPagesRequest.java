/*
 * Sends the app-pages requests: page packages, page and work-table layouts, cover updates, picture
 * frames, backgrounds, materials and templates. Each method builds a PostRequest or GetRequest
 * from the AppPagesBaseUrl, a relative route and the response class the reply is parsed into. It
 * then copies the shared headers from BaseService, adds path segments and parameters, attaches the
 * caller's callback and a RequestSigner, calls prepare and hands the request to execute. Path
 * parameters are added in the order the route expects them. In most methods every parameter is
 * added before prepare is called. Replies reach the caller only through the ResponseCallback.
 */
package com.quanevan.service.apppages;

import android.os.Handler;

import com.quanevan.service.apppages.model.CustomConfigResponse;
import com.quanevan.service.apppages.model.CustomNoveltyConfigResponse;
import com.quanevan.service.apppages.model.MainWorkTableResponse;
import com.quanevan.service.apppages.model.ManagerModuleSubDataResponse;
import com.quanevan.service.apppages.model.PictureBgResponse;
import com.quanevan.service.apppages.model.PictureFrameResponse;
import com.quanevan.service.apppages.model.PictureMaterialsResponse;
import com.quanevan.service.apppages.model.Template;
import com.quanevan.service.apppages.model.TemplateListResponse;
import com.quanevan.service.apppages.model.WebViewPackageResponse;
import com.quanevan.service.apppages.model.ePictureMaterialType;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.common.model.eModuleType;
import com.quanevan.service.social.model.CoverPageModleRequest;
import com.quanevan.service.social.model.gson_CoverPageModleRequest;
import com.quanevan.service.user.model.ChangeCoverResponse;

public class AppPagesRequest extends BaseService
{
    /**
     * The Handler goes to BaseService unchanged.
     */
    public AppPagesRequest(Handler mHandler)
    {
        super(mHandler);
    }

    /**
     * Every request in this class is built from this base URL, so overriding it moves all of them
     * together.
     */
    @Override
    public String getAppPagesBaseUrl()
    {
        return ServiceUrls.instance.AppPagesBaseUrl;
    }

    /**
     * The institution id is sent as a path segment. The module parameter is added only when a
     * module type is given, so a null moduleType asks for the package without a module filter.
     */
    public void loadPackage(int instId, eModuleType moduleType, final ResponseCallback<WebViewPackageResponse> callback)
    {
        PostRequest request = new PostRequest(getAppPagesBaseUrl(), "appPages/Package", WebViewPackageResponse.class);
        request.addPathParam(String.valueOf(instId));
        if (moduleType != null)
        {
            request.addParam("module", moduleType.toString());
        }
        request.setHeaders(headers);
        request.setCallback(callback);
        request.setSigner(RequestSigner.createDefault());
        request.prepare();
        execute(request);
    }

    /**
     * Asks for the full page configuration, with no parameters beyond the headers and the default
     * signer.
     */
    public void loadAllPages(ResponseCallback<CustomConfigResponse> callback)
    {
        PostRequest request = new PostRequest(getAppPagesBaseUrl(), "appPages/allPages", CustomConfigResponse.class);
        request.setHeaders(headers);
        request.setCallback(callback);
        request.setSigner(RequestSigner.createDefault());
        request.prepare();
        execute(request);
    }


    /**
     * The work table of the home drawer: every app area with its modules. The route is a guess,
     * next to allPages.
     */
    public void loadWorkTable(ResponseCallback<MainWorkTableResponse> callback)
    {
        PostRequest request = new PostRequest(getAppPagesBaseUrl(), "appPages/workTable", MainWorkTableResponse.class);
        request.setHeaders(headers);
        request.setCallback(callback);
        request.setSigner(RequestSigner.createDefault());
        request.prepare();
        execute(request);
    }


    /**
     * Same request shape and reply type as loadAllPages, but sent to the allPagesStudy route.
     */
    public void loadAllPagesStudy(ResponseCallback<CustomConfigResponse> callback)
    {
        PostRequest request = new PostRequest(getAppPagesBaseUrl(), "appPages/allPagesStudy", CustomConfigResponse.class);
        request.setHeaders(headers);
        request.setCallback(callback);
        request.setSigner(RequestSigner.createDefault());
        request.prepare();
        execute(request);
    }

    /**
     * Unlike the other calls, this one is a GetRequest that carries a body. It uses the update
     * signer instead of the default one.
     */
    public void updateCover(CoverPageModleRequest requestModule, ResponseCallback<ChangeCoverResponse> callback)
    {
        GetRequest request = new GetRequest(getAppPagesBaseUrl(), "appPages/updateItem", ChangeCoverResponse.class);
        request.setHeaders(headers);
        request.setCallback(callback);
        // The request is wrapped in gson_CoverPageModleRequest so that it is sent under that
        // wrapper's field.
        request.setBody(new gson_CoverPageModleRequest(requestModule));
        request.setSigner(RequestSigner.createForUpdate());
        request.prepare();
        execute(request);
    }


    /**
     * Asks for a page of picture frames, bounded by startPos and endPos. Here the signer is
     * attached after prepare, not before it.
     */
    public void loadPictureFrames(int startPos, int endPos, final ResponseCallback<PictureFrameResponse> callback)
    {
        GetRequest request = new GetRequest(getAppPagesBaseUrl(), "pictureFrame", PictureFrameResponse.class);
        request.setHeaders(headers);
        request.setCallback(callback);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.prepare();
        request.setSigner(RequestSigner.createDefault());
        execute(request);
    }

    /**
     * Same paging and call order as loadPictureFrames, but for the background route and reply
     * type.
     */
    public void loadBackgrounds(int startPos, int endPos, final ResponseCallback<PictureBgResponse> callback)
    {
        GetRequest request = new GetRequest(getAppPagesBaseUrl(), "background", PictureBgResponse.class);
        request.setHeaders(headers);
        request.setCallback(callback);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.prepare();
        request.setSigner(RequestSigner.createDefault());
        execute(request);
    }

    /**
     * The three values become path segments in the order module, courseTypeId, templateId.
     * Swapping them changes the route that is called.
     */
    public void loadRelations(String module, String courseTypeId, String templateId, final ResponseCallback<ManagerModuleSubDataResponse> callback)
    {
        PostRequest request = new PostRequest(getAppPagesBaseUrl(), "relation", ManagerModuleSubDataResponse.class);
        request.setHeaders(headers);
        request.setCallback(callback);
        request.addPathParam(module);
        request.addPathParam(courseTypeId);
        request.addPathParam(templateId);
        request.setSigner(RequestSigner.createDefault());
        request.prepare();
        execute(request);
    }

    /**
     * Asks for the template currently in use for the given role.
     */
    public void loadUsingTemplate(String role, final ResponseCallback<CustomNoveltyConfigResponse> callback)
    {
        PostRequest request = new PostRequest(getAppPagesBaseUrl(), "template/inst/app/getUsingTemplateInfo", CustomNoveltyConfigResponse.class);
        request.setHeaders(headers);
        request.addParam("role", role);
        request.setCallback(callback);
        // Uses a signer built with RequestSigner.DEFAULT_TIMEOUT and the extra argument 2, not the
        // default signer.
        request.setSigner(RequestSigner.createWithTimeout(RequestSigner.DEFAULT_TIMEOUT, 2));
        request.prepare();
        execute(request);
    }

    /**
     * Calls the same route, signer and reply type as loadUsingTemplate and only adds the version
     * parameter. CustomNoveltyConfigResponse.useUI4 reads the template version that comes back.
     */
    public void loadUsingTemplateV2(String role, final ResponseCallback<CustomNoveltyConfigResponse> callback)
    {
        PostRequest request = new PostRequest(getAppPagesBaseUrl(), "template/inst/app/getUsingTemplateInfo", CustomNoveltyConfigResponse.class);
        request.setHeaders(headers);
        //设置templateVersion的值为v2
        request.addParam("templateVersion", "v2");
        request.addParam("role", role);
        request.setCallback(callback);
        request.setSigner(RequestSigner.createWithTimeout(RequestSigner.DEFAULT_TIMEOUT, 2));
        request.prepare();
        execute(request);
    }

    /**
     * Asks for a page of the institution's templates, bounded by startPos and endPos.
     */
    public void loadTemplates(int startPos, int endPos, final ResponseCallback<TemplateListResponse> callback)
    {
        PostRequest request = new PostRequest(getAppPagesBaseUrl(), "template/inst/getTemplate", TemplateListResponse.class);
        request.setHeaders(headers);
        request.setCallback(callback);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.setSigner(RequestSigner.createDefault());
        request.prepare();
        execute(request);
    }

    /**
     * template must not be null: its id and then its templateType are read straight into the path.
     * The reply is parsed as a plain BaseResponse.
     */
    public void useTemplate(Template template, final ResponseCallback<BaseResponse> callback)
    {
        PostRequest request = new PostRequest(getAppPagesBaseUrl(), "template/inst/useTemplate", BaseResponse.class);
        request.setHeaders(headers);
        request.setCallback(callback);
        request.addPathParam(template.id);
        request.addPathParam(template.templateType);
        request.setSigner(RequestSigner.createForTemplateUse());
        request.prepare();
        execute(request);
    }

    /**
     * materialType must not be null, because its toString value becomes the path segment. showAll
     * is always sent as the string false, and courseTypeId and the paging bounds travel as
     * ordinary parameters.
     */
    public void loadPictureMaterials(ePictureMaterialType materialType, String courseTypeId, int startPos, int endPos, final ResponseCallback<PictureMaterialsResponse> callback)
    {
        PostRequest request = new PostRequest(getAppPagesBaseUrl(), "materialLibrary/default/picture", PictureMaterialsResponse.class);
        request.setHeaders(headers);
        request.setCallback(callback);
        request.addPathParam(materialType.toString());
        request.addParam("courseType", courseTypeId);
        request.addParam("showAll", "false");
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.setSigner(RequestSigner.createDefault());
        request.prepare();
        execute(request);
    }

}
