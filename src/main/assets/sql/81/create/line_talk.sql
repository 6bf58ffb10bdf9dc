CREATE TABLE IF NOT EXISTS `LineTalk` (`chatId` TEXT NOT NULL, `title` TEXT, `conversationTitle` TEXT, PRIMARY KEY(`chatId`))
