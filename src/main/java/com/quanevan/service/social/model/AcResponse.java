package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.media.model.eTaskStatus;

/**
 * Reply for one AC round. The question and the previous answer arrive as separate SAgcContent
 * fields.
 */
public class AcResponse extends BaseResponse {

    // 老师 或 机构人员 能进行互动的任务。不提交任务内容，只有一问一答。 AC分为 qa_question 和 qa_answer 两个对象，分别保存问题和回答

    public String audioReviewId;  // 老师 或 结构 语言评分申请ID

    public String textReviewId;   // 老师 或 机构 文字点评申请ID

    public SAgcContent task;      // qa_question对象内容（当前回合）

    public SAgcContent answer;    // qa_answer对象内容（上一回合，无则为空）

    public eTaskStatus taskStatus;  //任务状态

    public eAnswerType answerType;  // 该AC的答题方式
}
