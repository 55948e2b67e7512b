/*
 * Combines the current point balance with one page of point history nested under
 * scoreDetailPaging. Its records list may be null if the response omits it.
 */
package com.pridalix.wfus.been.databeen;

import com.pridalix.wfus.been.Score;

import java.util.List;

/**
 * 我的积分与积分明细
 */
public class MyScoreData {

    private String presentScores;
    private ScoreDetailPagingBean scoreDetailPaging;

    public String getPresentScores() {
        return presentScores;
    }

    public ScoreDetailPagingBean getScoreDetailPaging() {
        return scoreDetailPaging;
    }

    public static class ScoreDetailPagingBean {

        private List<Score> records;

        public List<Score> getRecords() {
            return records;
        }
    }
}
