/*
 * Holds the feature answers for one subject: the subject type fixed at construction, hook methods
 * that subject subclasses override, and a name-to-boolean switch map filled from a config object.
 * create picks the subclass for a subject type and always returns a fresh instance. applyConfig
 * turns any config object into a JSON tree, copies every top-level boolean member into the map,
 * then refreshes the public switch fields from it. The by-name getters read the map on every call
 * instead of those fields.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.user.model.eSubjectType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.WritingModeInfo;
import com.quanevan.tyty.common.model.material.library.MaterialLibrary;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feature settings of the current subject. One instance is current at a time
 * (AppConfig.subjectModel); AppConfig.featureConfig, features, settings, config, institution,
 * productConfig, schoolConfig, courseConfig, accountInfo, functions, shareSettings and
 * featureSwitches all name that same instance. Subclasses override the subject-specific hooks;
 * switch flags come from the institution config received at login ({@link #applyConfig(Object)})
 * and are false until then.
 */
public class SubjectModelConfig {

    /**
     * Shared by all instances and used only to convert config objects into JSON trees.
     */
    private static final Gson gson = new Gson();

    public final eSubjectType subjectModel;
    /**
     * Set once by the constructor from getMaterialLibrary; null for the base model unless
     * reassigned later.
     */
    public MaterialLibrary myMaterialLibrary;

    /**
     * Keys accumulate across applyConfig calls and are never cleared, so a member missing from a
     * later config keeps its earlier value.
     */
    private final Map<String, Boolean> flags = new HashMap<>();

    // Switches read as fields; refreshed by applyConfig.
    public boolean hasRAZ;
    public boolean hasReadContent;
    public boolean hasContour;
    public boolean hasMetronome;
    public boolean hasRealDialogue;
    public boolean hasSchoolCourseWare;
    public boolean hasAllContent;
    public boolean hasLevelTest;
    public boolean hasListenMusic;
    public boolean hasSongLibrary;
    public boolean hasClassContentInMaterialManage;
    public boolean isMergeTeaMaterialTab;
    public boolean hasPractice;
    public boolean hasFavContent;
    public boolean hasRecordingWork;
    public boolean hasSolutions;
    public boolean hasSchoolContent;
    public boolean hasMergePagerQuiz;
    public boolean hasNewCustomTask;
    public boolean hasQuiz;

    public SubjectModelConfig(eSubjectType subjectType) {
        this.subjectModel = subjectType;
        // This calls an overridable hook from the constructor. A subclass override runs before
        // that subclass's own field initialisers and constructor body, so it must not depend on
        // them.
        this.myMaterialLibrary = getMaterialLibrary();
    }

    /** The model for a subject type; subjects without their own model get the base settings. */
    public static SubjectModelConfig create(eSubjectType type) {
        // For example, create(null) gives base settings tagged english, so isSimpleHomework()
        // returns false for it.
        if (type == null) {
            return new SubjectModelConfig(eSubjectType.english);
        }
        // Each call builds a new instance with an empty switch map, so applyConfig must run again
        // on it before any switch reads true.
        switch (type) {
            case actor: return new ActorSubjectModel();
            case art: return new ArtSubjectModel();
            case badminton: return new BadmintonSubjectModel();
            case balance_car: return new BalanceCarSubjectModel();
            case basketball: return new BasketballSubjectModel();
            case biology: return new BiologySubjectModel();
            case bprotocol: return new BprotocolSubjectModel();
            case business_school: return new BusinessSchoolSubjectModel();
            case calligraphy: return new CalligraphySubjectModel();
            case career_education: return new CareerEducationSubjectModel();
            case chemistry: return new ChemistrySubjectModel();
            case chess: return new ChessModelConfig();
            case corporate_university: return new CorporateUniversitySubjectModel();
            case dance: return new DanceSubjectModel();
            case drama: return new DramaSubjectModel();
            case math: return new MathSubjectModel();
            case music: return new MusicSubjectModel();
            case science: return new ScienceSubjectModel();
            // Any other type, such as english or attainment, gets the base hooks but keeps its own
            // type for the subject-type answers.
            default: return new SubjectModelConfig(type);
        }
    }

    /**
     * Reads every boolean member of the given config object (institution or session config, any
     * class, through its JSON form) as a switch.
     */
    public void applyConfig(Object config) {
        // A null config adds no switches, but the fields below are still refreshed from the
        // existing map.
        if (config != null) {
            // Gson serialises the object's fields by reflection, so switch names are the config's
            // serialised member names. For example, a member hasQuiz = true stores "hasQuiz" as
            // true.
            JsonElement tree = gson.toJsonTree(config);
            // A config that serialises to something other than an object, such as an array or a
            // string, adds no switches.
            if (tree.isJsonObject()) {
                JsonObject obj = tree.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                    JsonElement v = e.getValue();
                    // Only top-level JSON booleans count; numbers, strings such as "true" and
                    // members of nested objects are skipped.
                    if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
                        flags.put(e.getKey(), v.getAsBoolean());
                    }
                }
            }
        }
        // Every field is refreshed, not only changed ones, so after each call the fields match the
        // whole accumulated map.
        hasRAZ = flag("hasRAZ");
        hasReadContent = flag("hasReadContent");
        hasContour = flag("hasContour");
        hasMetronome = flag("hasMetronome");
        hasRealDialogue = flag("hasRealDialogue");
        hasSchoolCourseWare = flag("hasSchoolCourseWare");
        hasAllContent = flag("hasAllContent");
        hasLevelTest = flag("hasLevelTest");
        hasListenMusic = flag("hasListenMusic");
        hasSongLibrary = flag("hasSongLibrary");
        hasClassContentInMaterialManage = flag("hasClassContentInMaterialManage");
        isMergeTeaMaterialTab = flag("isMergeTeaMaterialTab");
        hasPractice = flag("hasPractice");
        hasFavContent = flag("hasFavContent");
        hasRecordingWork = flag("hasRecordingWork");
        hasSolutions = flag("hasSolutions");
        hasSchoolContent = flag("hasSchoolContent");
        hasMergePagerQuiz = flag("hasMergePagerQuiz");
        hasNewCustomTask = flag("hasNewCustomTask");
        hasQuiz = flag("hasQuiz");
    }

    /** A switch from the received config; false when absent. */
    public boolean flag(String name) {
        // Guards the unboxing, so an absent name gives false instead of a NullPointerException.
        Boolean b = flags.get(name);
        return b != null && b;
    }

    // ---- subject hooks (overridden by subject models) ----

    protected MaterialLibrary getMaterialLibrary() {
        return null;
    }

    /**
     * Base defaults that subclasses override one by one. The base answers no except for work show,
     * content management, whiteboard by default, shopping mall and address.
     */
    public boolean readAreTo2() { return false; }
    public boolean readAreaTo3() { return false; }
    public boolean needPoster() { return false; }
    public boolean priorityProductShow() { return false; }
    public boolean isQualityDiscipline() { return false; }
    public boolean showMainProductionItem() { return false; }
    public boolean stuHasWorkShow() { return true; }
    public boolean isAllowShowMount4Preview() { return false; }
    public boolean hasContentManage() { return true; }
    public boolean showPhotoWithPlayAudio() { return false; }
    /**
     * Per-homework upload limits default to 9 art photos and 3 videos.
     */
    public int homeWorkArtPhotoMaxCount() { return 9; }
    public int homeWorkVideoMaxCount() { return 3; }
    public boolean isLiveOpenWhiteboardByDefault() { return true; }
    public boolean hasAttaches() { return false; }
    public boolean isNeedTeacherUploadWorkForStu() { return false; }
    public boolean isAllowTeacherUploadWork4Stu() { return false; }
    public boolean customReviewSinglePagePlay() { return false; }
    public boolean needRemoveForExpandLearn() { return false; }
    /**
     * The list is immutable, so callers must not add to it.
     */
    public List<eMainItemActionType> getRemoveForExpandLearnActionType() { return Collections.emptyList(); }
    public boolean isMeHasAgcSpeech() { return false; }
    public boolean hasMyCollectInMain() { return false; }
    public boolean likeBasketball() { return false; }
    public boolean isSpeechClass() { return false; }
    public boolean isScienceClassify() { return false; }
    public boolean isQiPei() { return false; }
    public boolean hasShoppingMall() { return true; }
    public boolean isSupportPlaylist() { return false; }
    public boolean isPostureStyle() { return false; }
    public boolean isExternalTraining() { return false; }
    public boolean hasAddress() { return true; }
    public boolean schoolCommonMaterailInMain() { return false; }
    /**
     * Both positions default to index 0.
     */
    public int getIndexOfMyContent() { return 0; }
    public int getIndexOfLearnSattus() { return 0; }

    /**
     * A null writing mode counts as having no special mode. So for null this returns true and
     * hasSpecialWritingModeText returns false; the two always give opposite answers.
     */
    public boolean NoHasSpecialWritingMode(WritingModeInfo writingMode) {
        return writingMode == null || !writingMode.hasSpecialWritingMode();
    }

    public boolean hasSpecialWritingModeText(WritingModeInfo writingMode) {
        return writingMode != null && writingMode.hasSpecialWritingMode();
    }

    /**
     * Each action hook defaults to false, so only an overriding subclass can answer true.
     */
    public boolean hasActionCommunicationTechniques() { return false; }
    public boolean hasActionMarketingSkills() { return false; }
    public boolean hasActionTelemarketingSkills() { return false; }
    public boolean hasActionCommunityMarking() { return false; }
    public boolean hasActionSellingSkills() { return false; }
    public boolean hasActionSalesStrategy() { return false; }
    public boolean hasActionStressAndNegative() { return false; }
    public boolean hasActionThinkingManagement() { return false; }
    public boolean hasActionFamousTeacherCourses() { return false; }
    public boolean hasActionTargetManagement() { return false; }

    // ---- subject-type answers ----

    public boolean isSimpleHomework() {
        // Every subject except english counts as simple homework, and that includes a model
        // created for a null type.
        return subjectModel != eSubjectType.english;
    }

    /**
     * Read by name from the config map: false before any config arrives, or when the member is
     * absent.
     */
    public boolean hasExaminationPaper() {
        return flag("hasExaminationPaper");
    }

    public boolean isAttainmentStyle() {
        return subjectModel == eSubjectType.attainment;
    }

    public boolean isWaterMelonStyle() {
        return subjectModel == eSubjectType.watermelon;
    }

    /**
     * Checks the passed type, not this model's own. For example, english gives false whatever the
     * hook says, and any other type gives stuHasWorkShow(), which is true by default.
     */
    public boolean isShowWorkShow(eSubjectType type) {
        return type != eSubjectType.english && stuHasWorkShow();
    }

    public boolean showFrameBackground() {
        return flag("showFrameBackground");
    }

    // ---- switches from the institution config ----

    public boolean isHasAchievement() { return flag("hasAchievement"); }
    /**
     * Each getter reads the map by key on every call; most keys equal the getter name without an
     * is prefix.
     */
    public boolean hasPublicContent() { return flag("hasPublicContent"); }
    public boolean hasChinese() { return flag("hasChinese"); }
    public boolean hasEnglish() { return flag("hasEnglish"); }
    public boolean hasMathematical() { return flag("hasMathematical"); }
    public boolean hasMentalarithmetic() { return flag("hasMentalarithmetic"); }
    public boolean hasDictation() { return flag("hasDictation"); }
    public boolean hasDubbing() { return flag("hasDubbing"); }
    public boolean hasGreatPicture() { return flag("hasGreatPicture"); }
    public boolean hasMeasureCenter() { return flag("hasMeasureCenter"); }
    public boolean hasAiChinese() { return flag("hasAiChinese"); }
    public boolean hasBookMark() { return flag("hasBookMark"); }
    public boolean hasPalette() { return flag("hasPalette"); }
    /**
     * The key is teacherHasAllMaterical, without the is prefix, so renaming the config member
     * means editing this string.
     */
    public boolean isTeacherHasAllMaterical() { return flag("teacherHasAllMaterical"); }
    public boolean hasSeriesCourses() { return flag("hasSeriesCourses"); }
    public boolean hasLiveChargeInstruction() { return flag("hasLiveChargeInstruction"); }
    public boolean hasProductionShow() { return flag("hasProductionShow"); }
    /**
     * Reads the shareEnabled key, not a key named after the method.
     */
    public boolean isEnabled() { return flag("shareEnabled"); }

    /**
     * The ByConfig getters read keys without that suffix; for example, hasBigCatByConfig reads
     * "hasBigCat". hasSeriesCoursesByConfig and hasSeriesCourses read the same key.
     */
    public boolean hasAiReadTogetherByConfig() { return flag("hasAiReadTogether"); }
    public boolean hasAmuseLearnByConfig() { return flag("hasAmuseLearn"); }
    public boolean hasArtKnowledgeByConfig() { return flag("hasArtKnowledge"); }
    public boolean hasAttainmentByConfig() { return flag("hasAttainment"); }
    public boolean hasBigCatByConfig() { return flag("hasBigCat"); }
    public boolean hasCalligraphyAppreciationByConfig() { return flag("hasCalligraphyAppreciation"); }
    public boolean hasChampionBookByConfig() { return flag("hasChampionBook"); }
    public boolean hasChineseAndEnglishScriptsByConfig() { return flag("hasChineseAndEnglishScripts"); }
    public boolean hasCompanionTrainingByConfig() { return flag("hasCompanionTraining"); }
    public boolean hasDramaAppreciationByConfig() { return flag("hasDramaAppreciation"); }
    public boolean hasDramaGradingTextbooksByConfig() { return flag("hasDramaGradingTextbooks"); }
    public boolean hasHaiMaByConfig() { return flag("hasHaiMa"); }
    public boolean hasHaiMaKnightByConfig() { return flag("hasHaiMaKnight"); }
    public boolean hasHardPenCalligraphyByConfig() { return flag("hasHardPenCalligraphy"); }
    public boolean hasLoveWithWordByConfig() { return flag("hasLoveWithWord"); }
    public boolean hasLoveWordSyncClassexercises2CByConfig() { return flag("hasLoveWordSyncClassexercises2C"); }
    public boolean hasLoveWordSyncClassroom2CByConfig() { return flag("hasLoveWordSyncClassroom2C"); }
    public boolean hasNGBookByConfig() { return flag("hasNGBook"); }
    public boolean hasOxfordCoursesByConfig() { return flag("hasOxfordCourses"); }
    public boolean hasSeriesCoursesByConfig() { return flag("hasSeriesCourses"); }
    public boolean hasSoftPenCalligraphyByConfig() { return flag("hasSoftPenCalligraphy"); }
    public boolean hasStoreByConfig() { return flag("hasStore"); }
    public boolean hasSynchronousWordByConfig() { return flag("hasSynchronousWord"); }
    /**
     * This getter also drops the is prefix, so its key is "hasHulala".
     */
    public boolean isHasHulalaByConfig() { return flag("hasHulala"); }

}
