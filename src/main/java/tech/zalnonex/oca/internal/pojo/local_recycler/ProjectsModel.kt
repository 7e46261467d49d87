/*
 * Describes a project row with an id, picture, name, date and lead, and supplies a sample list for
 * display. Every field has a default, so the class can be built with named arguments for only some
 * fields. date is kept as a preformatted string, not a date type, so no parsing or sorting by date
 * happens here.
 */
package tech.zalnonex.oca.internal.pojo.local_recycler

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.R

class ProjectsModel(@SerializedName("id") val id: Long = 0,
                   @SerializedName("image") val image: Int = 0,
                   @SerializedName("name") val name: String = "",
                   @SerializedName("date") val date: String = "",
                    @SerializedName("lead") val lead: String = "") {

    companion object {

        /**
         * Returns a new ten-element ArrayList on each call; the ten entries are equal in every
         * field, including id 1, so callers cannot tell them apart by value.
         */
        fun getTestsList(): List<ProjectsModel> {

            val commentsList = ArrayList<ProjectsModel>()

            commentsList.add(ProjectsModel(1, R.drawable.img_tasks_creator, "Anoc", "30.04.2019", "Sam Taylor"))
            commentsList.add(ProjectsModel(1, R.drawable.img_tasks_creator, "Anoc", "30.04.2019", "Sam Taylor"))
            commentsList.add(ProjectsModel(1, R.drawable.img_tasks_creator, "Anoc", "30.04.2019", "Sam Taylor"))
            commentsList.add(ProjectsModel(1, R.drawable.img_tasks_creator, "Anoc", "30.04.2019", "Sam Taylor"))
            commentsList.add(ProjectsModel(1, R.drawable.img_tasks_creator, "Anoc", "30.04.2019", "Sam Taylor"))
            commentsList.add(ProjectsModel(1, R.drawable.img_tasks_creator, "Anoc", "30.04.2019", "Sam Taylor"))
            commentsList.add(ProjectsModel(1, R.drawable.img_tasks_creator, "Anoc", "30.04.2019", "Sam Taylor"))
            commentsList.add(ProjectsModel(1, R.drawable.img_tasks_creator, "Anoc", "30.04.2019", "Sam Taylor"))
            commentsList.add(ProjectsModel(1, R.drawable.img_tasks_creator, "Anoc", "30.04.2019", "Sam Taylor"))
            commentsList.add(ProjectsModel(1, R.drawable.img_tasks_creator, "Anoc", "30.04.2019", "Sam Taylor"))

            return commentsList
        }
    }

}
